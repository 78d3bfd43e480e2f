package app.refentry;

import app.bitmappool.RefVelraTra;

/**
 * The RefEntry counterpart of RefHolder for pools of any kind other than 0. refCount 0 means idle:
 * the entry enters inUse when the count rises from 0 and goes back to the LRU when it returns to 0.
 */
public abstract class RefEntry {

    public final RefVelraTra pool;
    public Object key;
    public final Object value;
    public int refCount;

    public RefEntry(RefVelraTra pool, Object key, Object value) {
        this.pool = pool;
        this.key = key;
        this.value = value;
        this.refCount = 0;
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    public final void retain() {
        try {
            pool.lock();
            if (refCount++ == 0) {
                pool.inUse.put(key, this);
            }
        } finally {
            pool.unlock();
        }
    }

    public final void release() {
        try {
            pool.lock();
            if (pool.initialized) {
                refCount--;
                RefVelraTra.releaseEntryToLru(pool, this);
            }
        } finally {
            pool.unlock();
        }
    }

    public String toString() {
        return "RefEntry{" + "refCount=" + refCount + '}';
    }
}
