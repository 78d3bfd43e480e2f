/*
 * Reference-counted entry owned by a pool. addRef and release change refCount under the pool's
 * lock. The step from 0 to 1 puts the holder into inUse, and dropping back to 0 hands it to the
 * idle LRU.
 */
package app.bitmappool;

public abstract class RefHolder {

    public final RefVelraTra pool;
    public Object key;
    public final Object value;
    public int refCount;

    public RefHolder(RefVelraTra pool, Object key, Object value) {
        this.pool = pool;
        this.key = key;
        this.value = value;
        this.refCount = 0;
    }

    /**
     * 增加引用计数, 计数从 {@code 0} 增加时将当前{@link RefHolder}放入活动列表中.
     */
    public final void addRef() {
        try {
            pool.lock();

            // Only the first reference registers the holder; later calls just raise the count.
            if (refCount++ == 0) { // 当前已经在空闲列表中了
                pool.inUse.put(key, this);
            }
        } finally {
            pool.unlock();
        }
    }

    /**
     * 减少引用计数, 计数为 {@code 0} 时会释放到LRU中.
     * 注意这里{@link #release()}不会增减{@link RefVelraTra#curSize}, 这是在Trim时应该做的
     */
    public final void release() {
        try {
            pool.lock();

            // After clear() resets initialized, release does nothing, so holders still held at
            // that point are never counted down.
            if (pool.initialized) {
                refCount--;
                RefVelraTra.releaseToLru(pool, this);
            }
        } finally {
            pool.unlock();
        }
    }

    public final String toString() {
        return "AbsRefHolder{" + "refCount=" + refCount + '}';
    }
}
