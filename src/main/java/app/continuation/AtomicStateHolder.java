/*
 * Lets callers swap the volatile _state field of any instance atomically, through one static
 * updater shared by all instances.
 */
package app.continuation;

import sync.LockFreeNode;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateHolder extends LockFreeNode {
   public static final AtomicReferenceFieldUpdater stateUpdater;
   private volatile Object _state;

   static
   {
      stateUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "_state");
   }
}
