/*
 * Immutable holder of one int, fixed at construction.
 */
package state;

/**
 * The state of a timed animation, starting from the given value.
 */
public final class TimerState {
   public final int value;

   public TimerState(int value) {
      this.value = value;
   }
}
