/*
 * Caches the initializer's result in a volatile field on first getValue; SYNCHRONIZED mode
 * rechecks under the instance lock so the initializer runs only once, while NONE mode takes no
 * lock.
 */
package lazy;

import kotlin.jvm.functions.Function0;

/**
 * Computes its value with the initializer on the first getValue and keeps it; the initializer is
 * then dropped.
 */
public final class LazyValue<T> implements Lazy<T> {

    /**
     * A private sentinel marks the value as not yet computed, so a null result is cached like any
     * other value.
     */
    private static final Object UNSET = new Object();

    private final LazyMode mode;
    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0<? extends T> initializer) {
        this(LazyMode.SYNCHRONIZED, initializer);
    }

    public LazyValue(LazyMode mode, Function0<? extends T> initializer) {
        this.mode = mode;
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object current = value;
        if (current != UNSET) {
            return (T) current;
        }
        if (mode == LazyMode.NONE) {
            return compute();
        }
        synchronized (this) {
            // Read again under the lock, because another thread may have finished compute between
            // the first read and taking the lock.
            current = value;
            if (current != UNSET) {
                return (T) current;
            }
            return compute();
        }
    }

    private T compute() {
        // If the initializer throws, value stays unset and the initializer is kept, so the next
        // getValue tries again.
        T result = initializer.invoke();
        value = result;
        initializer = null;
        return result;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
