package app.bitmapcache;

import android.graphics.Bitmap;

import app.bitmappool.RefVelraTra;
import app.pool.ObjectPool;

/**
 * A kind-1 pool of thumbnail bitmaps keyed by StoreRequest (area, time, path) and measured in
 * bytes. init must run first, because availableLru is null until then.
 */
public final class BitmapStore extends RefVelraTra {

    public final ObjectPool requestPool = new ObjectPool(100, StoreRequest::new);

    public BitmapStore() {
        super(1);
    }

    @Override
    public final int sizeOf(Object key, Object element) {
        // A null bitmap counts as 0 bytes, so it never adds to curSize.
        return element == null ? 0 : ((Bitmap) element).getByteCount();
    }

    /**
     * The stored entry for area, time and path, retained, or null when there is none.
     */
    public BitmapEntry find(int area, long time, Object path) {
        try {
            lock();

            StoreRequest key = (StoreRequest) requestPool.acquire();
            key.area = area;
            key.time = time;
            key.path = path;
            // 先查活动列表, 再查空闲链表
            BitmapEntry entry = (BitmapEntry) inUse.get(key);
            if (entry == null) {
                entry = (BitmapEntry) availableLru.remove(key);
            }
            requestPool.release(key);

            if (entry != null) {
                entry.retain();
            }
            return entry;
        } finally {
            unlock();
        }
    }

    /**
     * Stores bitmap under request, which becomes the entry's key, and returns the entry retained.
     */
    public BitmapEntry put(StoreRequest request, Bitmap bitmap) {
        try {
            lock();

            if (inUse.containsKey(request)) {
                throw new IllegalStateException("key: " + request + " already existed!");
            }
            BitmapEntry entry = (BitmapEntry) availableLru.remove(request);
            if (entry != null) {
                entry.retain();
                return entry;
            }
            entry = new BitmapEntry(this, request, bitmap);
            entry.retain();

            curSize += sizeOf(request, bitmap);
            refHolderCount++;

            // 超出限制时缩小缓存
            trimIfFull();
            return entry;
        } finally {
            unlock();
        }
    }
}
