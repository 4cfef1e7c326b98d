/*
 * Holds two suspend helpers that run a SuspendCallable source against a collector and return what
 * it collected. On the first call they store a fresh CallFrame, and for awaitTransform a
 * SuspendReceiver, on the continuation when it has the matching type. A resumed continuation then
 * re-enters through the flag branch and reads the value from that same frame. With a null
 * continuation, or one of another type, nothing is kept, so only a source that completes without
 * suspending can deliver its value.
 */
package app.settings;

import app.continuation.ResultContinuation;
import app.continuation.SuspendAction;
import app.continuation.SuspendCallable;
import app.continuation.SuspendReceiver;
import app.continuation.TransformContinuation;

import holder.CallFrame;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import sync.SuspendedException;

/**
 * Suspend calls that wait on a SuspendCallable source. A source that suspends makes them return
 * COROUTINE_SUSPENDED; the continuation is then resumed with the top bit of resultFlags set and
 * they return the value that was kept.
 */
public final class SuspendUtilsKt {
   private SuspendUtilsKt() {
   }

   /**
    * The first value that source gives, or null when it gives none.
    */
   public static Object awaitTransform(SuspendCallable source, Continuation continuation) {
      final TransformContinuation kept = continuation instanceof TransformContinuation ? (TransformContinuation) continuation : null;
      if (kept != null && (kept.resultFlags & Integer.MIN_VALUE) != 0) {
         // Clearing the top bit means the next call on this continuation starts a new wait and
         // does not replay the old one.
         kept.resultFlags &= Integer.MAX_VALUE;
         // The test resumes with the receiver's own stop as the failure; this call swallows it and
         // returns the stored value.
         throwOnFailure(kept.result, kept.receiver);
         return kept.frame.value;
      }
      final CallFrame frame = new CallFrame();
      final SuspendReceiver receiver = new SuspendReceiver(frame);
      if (kept != null) {
         // These must be set before invoke, because a suspending source can emit into the receiver
         // after this method has returned.
         kept.receiver = receiver;
         kept.frame = frame;
      }
      try {
         if (source.invoke(receiver, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
         }
      }
      catch (SuspendedException e) {
         // Another receiver's stop belongs to the call that made it.
         if (e.owner != receiver) {
            throw e;
         }
      }
      // The frame holds null if the source ended without emitting; otherwise it holds the value
      // the receiver caught before its stop.
      return frame.value;
   }

   /**
    * The last value that source gives, or orElse when it gives none.
    */
   public static Object awaitResult(Continuation continuation, SuspendCallable source, Object orElse) {
      final ResultContinuation kept = continuation instanceof ResultContinuation ? (ResultContinuation) continuation : null;
      if (kept != null && (kept.resultFlags & Integer.MIN_VALUE) != 0) {
         kept.resultFlags &= Integer.MAX_VALUE;
         // No receiver is passed here, so only a SuspendedException whose owner is null is
         // swallowed.
         throwOnFailure(kept.result, null);
         return kept.frame.value;
      }
      final CallFrame frame = new CallFrame();
      // Pre-filling the frame with orElse means a source that emits nothing returns orElse.
      frame.value = orElse;
      if (kept != null) {
         kept.frame = frame;
      }
      // Every emission overwrites the frame, so the last one wins: "a", "b", "c" gives "c".
      final SuspendAction keep = (value, completion) -> {
         frame.value = value;
         return Unit.INSTANCE;
      };
      if (source.invoke(keep, continuation) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      }
      return frame.value;
   }

   // Throws the failure that a continuation was resumed with, unless it is receiver's own stop.
   private static void throwOnFailure(Object result, SuspendReceiver receiver) {
      try {
         ResultKt.throwOnFailure(result);
      }
      catch (SuspendedException e) {
         if (e.owner != receiver) {
            throw e;
         }
      }
   }
}
