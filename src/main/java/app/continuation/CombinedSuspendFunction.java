/*
 * One type that provides both invoke from SuspendCallable and emit from SuspendAction.
 */
package app.continuation;

public interface CombinedSuspendFunction extends SuspendCallable, SuspendAction {
}
