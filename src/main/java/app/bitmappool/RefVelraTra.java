/*
 * Shared core of the reference-counted, size-bounded pools. Referenced holders live in inUse and
 * idle ones in the SizeLruCache availableLru, and every change happens under one ReentrantLock.
 * curSize and refHolderCount cover each holder created and not yet evicted. init must run before
 * use, and again only after clear. A release to zero moves the holder to the LRU, and trimIfFull
 * halves the pool once curSize reaches limitSize.
 */
package app.bitmappool;

import android.graphics.Bitmap;

import app.bitmapcache.BitmapEntry;
import app.refentry.EntrySupplier;
import app.refentry.PoolSupplier;
import app.refentry.RefEntry;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.common.primitives.i_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public abstract class RefVelraTra {

    public final String tag;

    /**
     * volatile, so a read outside the lock still sees the latest value written by init or clear.
     */
    public volatile boolean initialized;
    /**
     * Bytes allowed before trimIfFull trims; also passed to SizeLruCache as its own maximum.
     */
    public int limitSize;

    /**
     * Created in init and set to null in clear, so methods that touch it need the pool to be
     * initialized.
     */
    public SizeLruCache availableLru;
    /**
     * Key to holder for every holder whose refCount is above 0.
     */
    public final HashMap inUse;

    public final ReentrantLock lock;

    /**
     * Sum of sizeOf over holders in both inUse and availableLru; raised by the subclass on
     * creation and lowered in SizeLruCache.entryRemoved.
     */
    public int curSize;
    public int refHolderCount;

    /**
     * 0 selects the RefHolder branches below; any other value selects the RefEntry ones.
     */
    public final int kind;

    /**
     * Both branches set the same fields; kind only changes behaviour in the later methods.
     */
    public RefVelraTra(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                tag = getClass().getSimpleName();
                inUse = new HashMap();
                lock = new ReentrantLock();
                break;

            default:
                tag = getClass().getSimpleName();
                inUse = new HashMap();
                lock = new ReentrantLock();
        }
    }

    /**
     * 释放{@link #inUse}列表中的可用对象到{@link #availableLru}中
     *
     * @param holder 要释放的对象
     */
    public static void releaseToLru(final RefVelraTra pool, final RefHolder holder) {
        // check initialized
        if (!pool.initialized) {
            throw new RuntimeException("" + pool.initialized);
        }

        // 若计数大于0, 表示远未到可回收的时候
        // 若计数等于0, 表示暂时为静态, 可以进行回收操作了
        if (holder.refCount == 0) {
            // If the holder was not in inUse, removedHolder is null and that null is what the
            // second supplier reports.
            RefHolder removedHolder = (RefHolder) pool.inUse.remove(holder.key);
            d5_2.b(new HolderSupplier(holder, 0), new HolderSupplier(removedHolder, 1));
            // put can evict eldest idle holders on its own when the LRU's size passes limitSize;
            // those evictions go through SizeLruCache.entryRemoved.
            pool.availableLru.put(holder.key, holder);

            pool.trimIfFull();
        }
    }

    /**
     * Entry-based counterpart of releaseToLru for pools whose values are RefEntry; the pool check
     * runs through i_2.e instead of the initialized test.
     */
    public static void releaseEntryToLru(final RefVelraTra pool, final RefEntry entry) {
        // check initialized
        i_2.e(new PoolSupplier(pool, 0), new PoolSupplier(pool, 1));

        // 若计数大于0, 表示远未到可回收的时候
        // 若计数等于0, 表示暂时为静态, 可以进行回收操作了
        if (entry.refCount == 0) {
            HashMap inUse = pool.inUse;
            Object key = entry.key;
            RefEntry removedEntry = (RefEntry) inUse.remove(key);
            i_2.e(new EntrySupplier(entry, 0), new EntrySupplier(removedEntry, 1));
            pool.availableLru.put(key, entry);

            pool.trimIfFull();
        }
    }

    /**
     * 初始化{@link RefVelraTra}{@link #availableLru}并设置{@link #limitSize}缓存大小.
     *
     * @param memSizeInByte 系统允许该{@link RefVelraTra}{@link #availableLru}使用的内存大小, 单位: byte
     */
    public final void init(int memSizeInByte) {
        switch (kind) {
            case 0:
                try {
                    lock();

                    // A second init without a clear in between is rejected, as is a non-positive
                    // limit.
                    if (initialized) {
                        throw new IllegalStateException("has initialized before.");
                    }

                    if (memSizeInByte <= 0) {
                        throw new IllegalArgumentException("memSizeInByte->" + memSizeInByte);
                    }

                    limitSize = memSizeInByte;

                    // Kind 0 tells SizeLruCache to treat values as RefHolder, 1 as RefEntry.
                    availableLru = new SizeLruCache(this, limitSize, 0);

                    initialized = true;
                } finally {
                    unlock();
                }
                break;

            default:
                try {
                    lock();

                    if (initialized) {
                        throw new IllegalStateException("has initialized before.");
                    }

                    if (memSizeInByte <= 0) {
                        throw new IllegalArgumentException("memSizeInByte->" + memSizeInByte);
                    }

                    limitSize = memSizeInByte;

                    availableLru = new SizeLruCache(this, limitSize, 1);

                    initialized = true;
                } finally {
                    unlock();
                }
        }
    }

    /**
     * Both branches take the same lock; every caller pairs it with unlock() in a finally, and
     * nested locking works because the lock is reentrant.
     */
    public final void lock() {
        switch (kind) {
            case 0:
                lock.lock();
                break;

            default:
                lock.lock();
        }
    }

    public final void unlock() {
        switch (kind) {
            case 0:
                lock.unlock();
                break;

            default:
                lock.unlock();
        }
    }

    /**
     * 清理缓存
     */
    public void clear() {
        switch (kind) {
            case 0:
                try {
                    lock();

                    // Referenced bitmaps are passed to c_2.y here; idle ones reach c_2.y when
                    // evictAll runs them through SizeLruCache.entryRemoved.
                    for (Object element : inUse.values()) {
                        Object value = ((BitmapRef) element).value;
                        if (value != null) c_2.y((Bitmap) value);
                    }
                    inUse.clear();

                    availableLru.evictAll();
                    availableLru = null;

                    // The counters are reset after evictAll has already lowered curSize for idle
                    // holders, so the in-use share is dropped here too.
                    limitSize = 0;
                    curSize = 0;
                    refHolderCount = 0;

                    // Clearing the flag allows init again and turns later release() calls into
                    // no-ops.
                    initialized = false;
                } finally {
                    unlock();
                }
                break;

            default:
                try {
                    lock();

                    for (Object element : inUse.values()) {
                        BitmapEntry bitmapEntry = (BitmapEntry) element;
                        c_2.y((Bitmap) bitmapEntry.value);
                    }
                    inUse.clear();

                    availableLru.evictAll();
                    availableLru = null;

                    limitSize = 0;
                    curSize = 0;
                    refHolderCount = 0;

                    initialized = false;
                } finally {
                    unlock();
                }
        }
    }

    /**
     * 将{@link #inUse}列表中的空闲{@link RefHolder}移动到{@link #availableLru}中
     */
    public final void moveIdleToLru() {
        // Takes no lock itself and relies on trimTo holding it. Removing through the iterator
        // avoids ConcurrentModificationException while walking inUse.
        switch (kind) {
            case 0:
                for (Iterator<? extends java.util.Map.Entry<?, ?>> iter = inUse.entrySet().iterator(); iter.hasNext(); ) {
                    Map.Entry<?, ?> entry = iter.next();
                    RefHolder holder = (RefHolder) entry.getValue();
                    if (holder.refCount == 0) {
                        iter.remove();
                        availableLru.put(entry.getKey(), holder);
                    }
                }
                break;

            default:
                for (Iterator<? extends java.util.Map.Entry<?, ?>> iter = inUse.entrySet().iterator(); iter.hasNext(); ) {
                    Map.Entry<?, ?> entry = iter.next();
                    RefEntry bitmapHolder = (RefEntry) entry.getValue();
                    if (bitmapHolder.refCount == 0) {
                        iter.remove();
                        availableLru.put(entry.getKey(), bitmapHolder);
                    }
                }
        }
    }

    /**
     * 缓存已满时缩小到{@link #limitSize}的一半
     */
    public final void trimIfFull() {
        switch (kind) {
            case 0:
                // Example: limitSize 1000 and curSize 1000 give trimTo(500); curSize 999 does
                // nothing.
                if (curSize >= limitSize) {
                    int trimSize = (int) (limitSize / 2.0f);
                    trimTo(trimSize);
                }
                break;

            default:
                if (curSize >= limitSize) {
                    int trimSize = (int) (limitSize / 2.0f);
                    trimTo(trimSize);
                }
        }
    }

    /**
     * 先将所有未被引用的{@link RefHolder}移动到{@link #availableLru}中, 然后将{@link #availableLru}缩小到 max
     * <p>
     * {@link #inUse}不受约束
     */
    public final void trimTo(int max) {
        switch (kind) {
            case 0:
                try {
                    lock();

                    moveIdleToLru();
                    // trimToSize evicts the least recently used idle holders until the LRU's own
                    // size is at most max. Holders in inUse are never evicted, so curSize can stay
                    // above max.
                    availableLru.trimToSize(max);
                } finally {
                    unlock();
                }
                break;

            default:
                try {
                    lock();

                    moveIdleToLru();
                    availableLru.trimToSize(max);
                } finally {
                    unlock();
                }
        }
    }

    /**
     * 创建{@link RefHolder}对象的尺寸大小, 该方法不执行同步
     *
     * @param key     缓存用的 key
     * @param element 缓存对象
     * @return 尺寸大小
     */
    public abstract int sizeOf(Object key, Object element);

    public String toString() {
        switch (kind) {
            case 0:
                return "LruRefVelraTraBase{" + "TAG='" + tag + '\'' + ", initialized=" + initialized + ", limitSize=" + limitSize + ", curSize=" + curSize + ", curRefHolderCnt=" + refHolderCount + ", inUse=" + inUse + ", availableLruTrimHelper=" + availableLru + ", reentrantLock=" + lock + '}';

            default:
                return "LruRefVelraTraBase{" + "TAG='" + tag + '\'' + ", initialized=" + initialized + ", limitSize=" + limitSize + ", curSize=" + curSize + ", curRefHolderCnt=" + refHolderCount + ", inUse=" + inUse + ", availableLruTrimHelper=" + availableLru + ", reentrantLock=" + lock + '}';
        }
    }
}
