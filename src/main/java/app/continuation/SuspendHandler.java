/*
 * Marker type for a SuspendAction that adds no members.
 */
package app.continuation;

public interface SuspendHandler extends SuspendAction {
}
