/*
 * Caches decoded bitmaps in a two-level map from group key to file path to bitmap. Every access to
 * the outer map synchronizes on that map. Lookups go through getBitmap, which falls back to
 * loadBitmap when an entry is missing or recycled. The constructor starts a FrameDecodeThread, and
 * that thread sets handler once its looper is ready. recycleGroup and clear detach groups and
 * recycle their bitmaps.
 */
package app.frames;

import android.graphics.Bitmap;

import com.google.android.gms.internal.ads.dt1;
import com.google.common.primitives.a_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class BitmapCache {
    public String lastKey;
    public final HashMap bitmaps;
    public final FrameDecodeThread decodeThread;

    /**
     * Stays null until FrameDecodeThread.onLooperPrepared runs on the new thread, so callers must
     * check it before posting.
     */
    public dt1 handler;

    public BitmapCache() {
        bitmaps = new HashMap();
        decodeThread = new FrameDecodeThread(this);
        decodeThread.start();
    }

    /**
     * A miss or a recycled entry decodes on the calling thread. Calling loadBitmap while holding
     * the lock works because Java monitors are reentrant.
     */
    public final Bitmap getBitmap(String groupKey, String path) {
        Bitmap bitmap;
        synchronized (bitmaps) {
            Map group = (Map) bitmaps.get(groupKey);
            if (group == null || !group.containsKey(path)) {
                bitmap = null;
            } else {
                bitmap = (Bitmap) group.get(path);
            }
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = loadBitmap(new BitmapKey(groupKey, path));
            }
            return bitmap;
        }
    }

    /**
     * Creates the group on first use. A null decode result is stored as well, and the next lookup
     * of that path tries again.
     */
    public final Bitmap loadBitmap(BitmapKey key) {
        synchronized (bitmaps) {
            Map group = (Map) bitmaps.get(key.groupKey);
            if (group == null) {
                group = new HashMap();
                bitmaps.put(key.groupKey, group);
            }
            Bitmap bitmap;
            if (group.containsKey(key.path)) {
                bitmap = (Bitmap) group.get(key.path);
            } else {
                bitmap = null;
            }
            if (bitmap == null || bitmap.isRecycled()) {
                // The result of a_2.h replaces both missing and recycled entries.
                bitmap = a_2.h(key.path, 0.0f);
                group.put(key.path, bitmap);
            }
            return bitmap;
        }
    }

    public final void clear() {
        synchronized (bitmaps) {
            // The keys are copied because recycleGroup removes entries from bitmaps, and iterating
            // the live key set while doing so would throw ConcurrentModificationException.
            HashSet keys = new HashSet(bitmaps.keySet());
            Iterator iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                recycleGroup(key);
            }
            bitmaps.clear();
        }
    }

    public final void recycleGroup(String groupKey) {
        Map group;
        synchronized (bitmaps) {
            group = (Map) bitmaps.get(groupKey);
            bitmaps.remove(groupKey);
        }
        // The group has already been detached, so recycling happens outside the lock. A caller
        // still holding one of these bitmaps sees isRecycled, and getBitmap decodes it again.
        if (group != null) {
            for (String path : (Set<String>) group.keySet()) {
                Bitmap bitmap = (Bitmap) group.get(path);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            group.clear();
        }
    }
}
