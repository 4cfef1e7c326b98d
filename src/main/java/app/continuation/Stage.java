/*
 * Marker type for a SuspendCallable that adds no members.
 */
package app.continuation;

public interface Stage extends SuspendCallable {
}
