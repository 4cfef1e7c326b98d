package app.continuation;

/**
 * Receives one value at a time, and the continuation lets it suspend.
 */
public interface SuspendAction {

   Object emit(Object value, e6.d_2 continuation);
}
