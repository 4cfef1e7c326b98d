/*
 * Single mutable slot that the suspend helpers write results into.
 */
package holder;

/**
 * The value a suspended call keeps.
 */
public final class CallFrame {
   public Object value;
}
