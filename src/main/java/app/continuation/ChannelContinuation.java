/*
 * Carries a suspended SuspendOwner.invoke call. On resumption it stores the result, sets the sign
 * bit of resultFlags, and calls invoke again with null and itself.
 */
package app.continuation;

public final class ChannelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resultFlags;
   public SuspendOwner step;
   public final SuspendOwner owner;
   public SuspendAction action;

   public ChannelContinuation(SuspendOwner receiver, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
