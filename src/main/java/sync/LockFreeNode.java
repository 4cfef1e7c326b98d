package sync;

/**
 * Base of the nodes whose state changes lock-free.
 */
public class LockFreeNode {
}
