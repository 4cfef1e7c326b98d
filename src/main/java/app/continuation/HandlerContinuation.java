package app.continuation;

/**
 * Resuming re-enters owner, fixed at construction, not the mutable handler field.
 */
public final class HandlerContinuation extends g6.c_2 {
   public Object result;
   public int resultFlags;
   public SuspendHandler handler;
   public final SuspendHandler owner;

   public HandlerContinuation(SuspendHandler receiver, e6.d_2 completion) {
      super(completion);
      this.owner = receiver;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
