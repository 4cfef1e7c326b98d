/*
 * Takes one value through emit, along with a continuation, and returns an Object.
 */
package app.continuation;

public interface SuspendAction {

   Object emit(Object value, kotlin.coroutines.Continuation continuation);
}
