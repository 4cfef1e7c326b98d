/*
 * Carries a suspended SuspendUtilsKt.awaitTransform call. Resuming stores the result, sets the
 * sign bit of resultFlags and calls awaitTransform with null and itself.
 */
package app.continuation;

import app.settings.SuspendUtilsKt;

import holder.CallFrame;

public final class TransformContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SuspendReceiver receiver;
   public Object result;
   public int resultFlags;
   public CallFrame frame;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return SuspendUtilsKt.awaitTransform(null, this);
   }

   protected TransformContinuation() {
      super(null);
   }
}
