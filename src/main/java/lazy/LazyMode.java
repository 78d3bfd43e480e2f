package lazy;

/**
 * How a LazyValue guards its first computation.
 */
public enum LazyMode {
    /** The initializer runs once, under a lock. */
    SYNCHRONIZED,
    /** No lock: for values only touched from one thread, such as a GL thread. */
    NONE
}
