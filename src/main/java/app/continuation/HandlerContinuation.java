/*
 * Carries a suspended SuspendHandler.emit call. Resuming stores the result, sets the sign bit of
 * resultFlags and calls emit again with null and itself.
 */
package app.continuation;

public final class HandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resultFlags;
   public SuspendHandler handler;
   public final SuspendHandler owner;

   public HandlerContinuation(SuspendHandler receiver, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
