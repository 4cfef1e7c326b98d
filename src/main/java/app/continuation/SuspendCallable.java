/*
 * Runs with a SuspendAction and a continuation and returns an Object.
 */
package app.continuation;

public interface SuspendCallable {
   Object invoke(SuspendAction action, kotlin.coroutines.Continuation continuation);
}
