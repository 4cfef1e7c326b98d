package sync;

/**
 * The lock a suspended call holds.
 */
public final class SelectState {
}
