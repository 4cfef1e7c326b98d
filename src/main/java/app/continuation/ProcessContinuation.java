/*
 * Carries a suspended Stage.invoke call, with slots for an action, frame, stage, scope and value.
 * Resuming stores the result, sets the sign bit of resultFlags and calls invoke again with null
 * and itself.
 */
package app.continuation;

import shared.ScopeHolder;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SuspendAction action;
   public Object result;
   public int resultFlags;
   public AtomicStateHolder frame;
   public Stage stage;
   public ScopeHolder scope;
   public final Stage owner;
   public Object value;

   public ProcessContinuation(Stage receiver, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = receiver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return owner.invoke(null, this);
   }
}
