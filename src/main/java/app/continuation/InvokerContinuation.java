/*
 * Carries a suspended SuspendEmitter.emit call. Resuming stores the result in value, sets the sign
 * bit of resultFlags and calls emit again with null and this continuation.
 */
package app.continuation;

public final class InvokerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object value;
   public int resultFlags;
   public SuspendEmitter target;
   public Object arg;
   public final SuspendEmitter owner;

   public InvokerContinuation(SuspendEmitter receiver, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return owner.emit(null, this);
   }
}
