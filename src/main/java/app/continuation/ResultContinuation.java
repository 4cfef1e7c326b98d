/*
 * Carries a suspended SuspendUtilsKt.awaitResult call. Resuming stores the result, sets the sign
 * bit of resultFlags and calls awaitResult again with itself first and null for the other two
 * arguments.
 */
package app.continuation;

import app.settings.SuspendUtilsKt;

import holder.CallFrame;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resultFlags;
   public CallFrame frame;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return SuspendUtilsKt.awaitResult(this, null, null);
   }

   protected ResultContinuation() {
      super(null);
   }
}
