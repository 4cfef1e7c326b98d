/*
 * Tests the suspend helpers without a coroutine runtime. This class itself is the completion
 * continuation and records what it is resumed with. Sources are plain lambdas that emit values
 * directly or return COROUTINE_SUSPENDED to simulate a wait. A value emitted later is then fed
 * back through invokeSuspend. The tests also check that each continuation class stores its result,
 * sets the top flag bit and re-enters its owner, and they cover debouncing and the atomic state
 * updater.
 */
package app.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.settings.DebouncedClickListener;
import app.settings.SuspendUtilsKt;

import holder.CallFrame;

import java.util.function.IntSupplier;
import java.util.function.Supplier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.junit.Test;

import sync.SuspendedException;

/**
 * Implementing Continuation lets this test be passed as the completion, and resumeWith records the
 * final result in completed.
 */
public class SuspendHelpersTest implements Continuation<Object> {
   private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
   private Object entered;
   private Object completed;

   @Override
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public void resumeWith(Object result) {
      completed = result;
   }

   /**
    * Emits each value in order and never suspends. Under awaitTransform the receiver's stop cuts
    * this loop short after the first value.
    */
   private static SuspendCallable giving(Object... values) {
      return (action, continuation) -> {
         for (Object value : values) {
            action.emit(value, continuation);
         }
         return Unit.INSTANCE;
      };
   }

   @Test
   public void debouncedClickDropsQuickSecondClick() throws InterruptedException {
      final int[] clicks = new int[1];
      // The window is 200 ms: the immediate second click is dropped, and the click after the 300
      // ms sleep counts.
      final DebouncedClickListener listener = new DebouncedClickListener(200, view -> clicks[0]++);
      listener.onClick(null);
      listener.onClick(null);
      assertEquals(1, clicks[0]);
      Thread.sleep(300);
      listener.onClick(null);
      assertEquals(2, clicks[0]);
   }

   @Test
   public void awaitTransformGivesFirstValue() {
      // A null continuation means nothing is kept for resumption, which is enough for a source
      // that never suspends.
      assertEquals("a", SuspendUtilsKt.awaitTransform(giving("a", "b"), null));
      assertNull(SuspendUtilsKt.awaitTransform(giving(), null));
   }

   @Test
   public void awaitTransformPassesOnAnotherReceiversStop() {
      final SuspendReceiver other = new SuspendReceiver(new CallFrame());
      final SuspendedException e = assertThrows(SuspendedException.class,
            () -> SuspendUtilsKt.awaitTransform((action, continuation) -> other.emit("x", continuation), null));
      assertSame(other, e.owner);
   }

   @Test
   public void awaitTransformResumesThroughItsContinuation() {
      final TransformContinuation continuation = new TransformContinuation();
      // The source suspends without emitting, leaving the receiver stored on the continuation.
      assertSame(SUSPENDED, SuspendUtilsKt.awaitTransform((action, c) -> SUSPENDED, continuation));
      // The receiver keeps "late" and throws its own stop; resuming with that stop as the failure
      // returns the kept value.
      final SuspendedException stop = assertThrows(SuspendedException.class, () -> continuation.receiver.emit("late", null));
      assertEquals("late", continuation.invokeSuspend(ResultKt.createFailure(stop)));
      assertEquals(0, continuation.resultFlags);
      // A failure that is not the receiver's stop reaches the caller.
      assertThrows(IllegalStateException.class,
            () -> continuation.invokeSuspend(ResultKt.createFailure(new IllegalStateException())));
   }

   @Test
   public void awaitResultGivesLastValueOrElse() {
      assertEquals("c", SuspendUtilsKt.awaitResult(null, giving("a", "b", "c"), "none"));
      assertEquals("none", SuspendUtilsKt.awaitResult(null, giving(), "none"));
      final ResultContinuation continuation = new ResultContinuation();
      // The action is captured so that a value can be emitted after awaitResult has returned
      // SUSPENDED, and then read back on resume.
      final SuspendAction[] later = new SuspendAction[1];
      assertSame(SUSPENDED, SuspendUtilsKt.awaitResult(continuation, (action, c) -> {
         later[0] = action;
         return SUSPENDED;
      }, "none"));
      later[0].emit("late", null);
      assertEquals("late", continuation.invokeSuspend(Unit.INSTANCE));
      assertEquals(0, continuation.resultFlags);
   }

   /**
    * Stands in for the owner's suspend call: it records which continuation re-entered and finishes
    * without suspending.
    */
   private Object enter(Object continuation) {
      entered = continuation;
      return "answer";
   }

   /**
    * resumeWith runs invokeSuspend, which stores "r", sets the top flag bit and calls the owner.
    * The owner returns "answer", so this completion receives it. The flag stays at MIN_VALUE
    * because the stub owner never clears it.
    */
   private void assertResumed(ContinuationImpl continuation, Supplier<Object> stored, IntSupplier flags) {
      continuation.resumeWith("r");
      assertEquals("r", stored.get());
      assertEquals(Integer.MIN_VALUE, flags.getAsInt());
      assertSame(continuation, entered);
      assertEquals("answer", completed);
   }

   @Test
   public void resumingStoresResultAndReentersOwner() {
      final ChannelContinuation channel = new ChannelContinuation((action, c) -> enter(c), this);
      assertResumed(channel, () -> channel.result, () -> channel.resultFlags);
      final HandlerContinuation handler = new HandlerContinuation((value, c) -> enter(c), this);
      assertResumed(handler, () -> handler.result, () -> handler.resultFlags);
      final InvokerContinuation invoker = new InvokerContinuation((value, c) -> enter(c), this);
      // InvokerContinuation keeps its result in value rather than result.
      assertResumed(invoker, () -> invoker.value, () -> invoker.resultFlags);
      final ProcessContinuation process = new ProcessContinuation((action, c) -> enter(c), this);
      assertResumed(process, () -> process.result, () -> process.resultFlags);
      final WrappedContinuation wrapped = new WrappedContinuation((action, c) -> enter(c), this);
      assertResumed(wrapped, () -> wrapped.result, () -> wrapped.resultFlags);
   }

   @Test
   public void stateUpdaterSwapsStateAtomically() {
      final AtomicStateHolder holder = new AtomicStateHolder();
      // The first compareAndSet succeeds because the state is null; the second fails because the
      // state is now "a".
      assertTrue(AtomicStateHolder.stateUpdater.compareAndSet(holder, null, "a"));
      assertFalse(AtomicStateHolder.stateUpdater.compareAndSet(holder, null, "b"));
      assertEquals("a", AtomicStateHolder.stateUpdater.get(holder));
   }
}
