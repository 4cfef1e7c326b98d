/*
 * Marker type for a SuspendAction that adds no members.
 */
package app.continuation;

public interface SuspendEmitter extends SuspendAction {
}
