/*
 * LruCache of idle holders or entries, sized by the owner pool's sizeOf of the wrapped value so
 * its budget uses the same units as curSize. Eviction lowers the owner's curSize and
 * refHolderCount and passes the bitmap to c_2.y. Kind 0 expects RefHolder values; other kinds
 * expect RefEntry.
 */
package app.bitmappool;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.bitmapcache.BitmapEntry;
import app.refentry.RefEntry;

import com.bumptech.glide.c_2;

public final class SizeLruCache extends LruCache<Object, Object> {

    public final Object owner;

    public final int kind;

    public SizeLruCache(RefVelraTra pool, int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
        this.owner = pool;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        switch (kind) {
            case 0:
                RefHolder oldHolder = (RefHolder) oldValue;
                super.entryRemoved(evicted, key, oldHolder, (RefHolder) newValue);

                // evicted is false for remove() and for a put that replaces a key. The holder then
                // lives on, so the pool's counters are left alone.
                if (evicted) {
                    RefVelraTra pool = ((RefVelraTra) owner);
                    // The same sizeOf used when the holder was created, so the subtraction matches
                    // what acquire added.
                    int size = pool.sizeOf(key, oldHolder.value);
                    pool.curSize -= size;

                    Object value = ((BitmapRef) oldHolder).value;
                    if (value != null) c_2.y((Bitmap) value);

                    pool.refHolderCount--;
                }
                break;

            default:
                RefEntry oldEntry = (RefEntry) oldValue;
                super.entryRemoved(evicted, key, oldEntry, (RefEntry) newValue);

                if (evicted) {
                    RefVelraTra pool = ((RefVelraTra) owner);
                    int size = pool.sizeOf(key, oldEntry.value);
                    pool.curSize -= size;

                    BitmapEntry bitmapEntry = (BitmapEntry) oldEntry;
                    c_2.y((Bitmap) bitmapEntry.value);

                    pool.refHolderCount--;
                }
        }
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        switch (kind) {
            case 0:
                RefHolder holder = (RefHolder) value;
                return ((RefVelraTra) owner).sizeOf(key, holder.value);
            default:
                RefEntry entry = (RefEntry) value;
                return ((RefVelraTra) owner).sizeOf(key, entry.value);
        }
    }
}
