package shared;

/**
 * The scope a suspended Stage call works in.
 */
public final class ScopeHolder {
}
