/*
 * Bitmap pool built on RefVelraTra. tryGet returns an existing holder, and acquire creates one
 * when none exists. Both raise the reference count under the pool's lock, which puts the holder in
 * inUse. init must run first, because availableLru is created there.
 */
package app.bitmappool;

import android.graphics.Bitmap;

public final class BitmapLruPool extends RefVelraTra {
    public BitmapLruPool() {
        super(0);
    }

    @Override
    public final int sizeOf(Object key, Object element) {
        // Byte count of the wrapped bitmap, e.g. 40000 for a 100x100 ARGB_8888 bitmap; a null
        // element counts 0.
        return element == null ? 0 : ((Bitmap) element).getByteCount();
    }

    /**
     * 通过 key 从 LRU 缓存中获取对象, 获取不到返回为 null
     * <p>
     * 获取不到时, 可用 {@link #acquire(Bitmap, String)} 方法
     *
     * @param key 缓存用的 key
     * @return BitmapRef
     */
    public BitmapRef tryGet(String key) {
        try {
            lock();

            // 先查活动列表
            RefHolder ref = (RefHolder) inUse.get(key);
            if (ref == null) {  // 在空闲链表中重新再找一边
                // Taking a holder out with remove is not an eviction, so curSize stays the same;
                // addRef below puts the holder back into inUse.
                ref = (RefHolder) availableLru.remove(key);
            }

            if (ref != null) {
                ref.addRef();
            }
            return (BitmapRef) ref;
        } finally {
            unlock();
        }
    }

    /**
     * 从 LRU 缓存中重新获取对象, 获取不到会临时创建一个, 并返回, 同时会放到对象池中供以后重用
     *
     * @param key 缓存用的 key
     * @return BitmapRef
     */
    public BitmapRef acquire(Bitmap initValue, String key) {
        try {
            lock();

            RefHolder curBitmapRef;

            // 先查活动列表
            if (inUse.containsKey(key)) {  // 活动列表包含, 抛异常
                // A key that is still referenced cannot be acquired again; tryGet shares it
                // instead.
                throw new IllegalStateException("key: " + key + " already existed!");
            } else {
                if (key == null) {
                    throw new IllegalArgumentException("key->" + key + " initRefCount->" + 1);
                }

                // 在空闲链表中重新再找一边
                curBitmapRef = (RefHolder) availableLru.remove(key);
                if (curBitmapRef == null) {
                    curBitmapRef = newHolder(key, initValue);
                    // curSize counts every holder, in use or idle, and only drops when
                    // SizeLruCache evicts one.
                    curSize += sizeOf(key, initValue);
                    refHolderCount++;
                }

                curBitmapRef.addRef();

                // 超出限制时缩小缓存
                trimIfFull();
            }

            return (BitmapRef) curBitmapRef;
        } finally {
            unlock();
        }
    }

    public final BitmapRef newHolder(Object key, Object element) {
        return new BitmapRef(this, (String) key, (Bitmap) element);
    }
}
