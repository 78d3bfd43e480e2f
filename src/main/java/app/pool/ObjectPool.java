package app.pool;

import androidx.core.util.Supplier;

import java.util.ArrayDeque;

/**
 * A pool of reusable objects: acquire hands out a released one or a new one from the factory, and
 * release keeps at most maxSize of them. Not synchronized; callers hold their own lock.
 */
public final class ObjectPool {

    public final int maxSize;
    public final Supplier factory;
    public final ArrayDeque<Object> free = new ArrayDeque<>();

    public ObjectPool(int maxSize, Supplier factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public Object acquire() {
        Object obj = free.poll();
        return obj != null ? obj : factory.get();
    }

    public void release(Object obj) {
        if (free.size() < maxSize) {
            free.push(obj);
        }
    }

    public void clear() {
        free.clear();
    }
}
