/*
 * Carries a suspended Invoker.invoke call and a SelectState slot. Resuming stores the result, sets
 * the sign bit of resultFlags and calls invoke again with null and itself.
 */
package app.continuation;

import sync.SelectState;

import calls.Invoker;

public final class WrappedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SelectState mutex;
   public Object result;
   public int resultFlags;
   public final Invoker invoker;

   public WrappedContinuation(Invoker receiver, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.invoker = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return invoker.invoke(null, this);
   }
}
