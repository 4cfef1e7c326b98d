/*
 * Records each emitted value in the given CallFrame, then throws SuspendedException carrying
 * itself, so emit never returns normally.
 */
package app.continuation;

import holder.CallFrame;

import sync.SuspendedException;

public final class SuspendReceiver implements SuspendAction {
   public final CallFrame frame;

   public SuspendReceiver(CallFrame frame) {
      this.frame = frame;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      this.frame.value = value;
      throw new SuspendedException(this);
   }
}
