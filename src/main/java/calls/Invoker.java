/*
 * Marker type for a SuspendCallable that adds no members.
 */
package calls;

import app.continuation.SuspendCallable;

public interface Invoker extends SuspendCallable {
}
