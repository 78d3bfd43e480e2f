/*
 * Fills the aligned thumb slots of an AlignThumbRange with bitmaps, taken either from the client's
 * thumb cache or from freshly extracted frames. Both methods map a time to a slot by flooring it
 * to a multiple of alignGap and counting gaps from alignStart. Filling a slot sets its bitmap
 * entry and real frame time, increments alignThumbCnt, and records the slot start time against
 * that real time in the pool's cacheKeys for the client path.
 */
package app.thumb;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.m6_2;

import java.util.LinkedList;

import app.bitmapcache.BitmapEntry;
import app.bitmapcache.BitmapStore;
import app.bitmapcache.StoreRequest;
import app.render.AbstractRenderer;
import app.thumbnail.AccurateFrame;
import app.video.render.NotNullSupplier;

public final class FrameLoader extends AbstractRenderer {
    public final AlignThumbRange owner;
    public FrameLoader(AlignThumbRange range) {
        super(range);
        this.owner = range;
    }

    public final boolean loadThumb(long time, long realTime) {
        System.currentTimeMillis();
        final AlignThumbRange owner = this.owner;
        final long gap = owner.alignGap;
        // Example: with gap 2000 and alignStart 4000, time 7500 floors to 6000, giving slot (6000
        // - 4000) / 2000 = 1.
        final int pos = (int) ((time / gap * gap - owner.alignStart) / gap);
        final Thumb thumb = (Thumb) owner.alignThumbs.get(pos);
        // Each time passed in must fall on an existing slot; a null slot is raised as an error.
        if (thumb == null) throw new RuntimeException("");
        if (thumb.hasBitmap()) {
            return true;
        }
        final ThumbClient client = owner.client;
        // The lookup uses the client's area and path with realTime, which can differ from the slot
        // time; a cache miss leaves the slot empty and returns false.
        final BitmapEntry bitmapEntry = client.pool.thumbCache.find(client.thumbArea, realTime, client.path);
        if (bitmapEntry != null) {
            final Object weight = bitmapEntry.weight;
            if (weight instanceof Float) {
                ((Float) weight).floatValue();
            }
            thumb.bitmap = bitmapEntry;
            thumb.realTime = realTime;
            ++owner.alignThumbCnt;
            client.pool.cacheKeys.cacheValue(client.path, thumb.startTime, realTime);
            return true;
        }
        return false;
    }

    /**
     * Stores frames[offset] through frames[offset + count - 1]. Each frame's forTime picks the
     * slot, and its frameTime keys the cache entry and becomes the thumb's realTime.
     */
    public final void storeFrames(int offset, int count, LinkedList frames) {
        System.currentTimeMillis();
        AlignThumbRange owner = this.owner;
        ThumbClient client = owner.client;
        ThumbClient client2 = owner.client;
        BitmapStore store = client.pool.thumbCache;
        for (int i = 0; i < count; ++i) {
            final AccurateFrame accurateFrame = (AccurateFrame) frames.get(offset + i);
            m6_2.a(null, new NotNullSupplier(accurateFrame, 1));
            long forTime = accurateFrame.forTime;
            long frameTime = accurateFrame.frameTime;
            long gap = owner.alignGap;
            int pos = (int) ((forTime / gap * gap - owner.alignStart) / gap);
            Thumb thumb = (Thumb) owner.alignThumbs.get(pos);
            Bitmap frame = accurateFrame.frame;
            if (frame == null) {
                // without a frame the thumb must already hold a bitmap
                if (!thumb.hasBitmap()) throw new RuntimeException("");
            } else {
                BitmapEntry entry;
                try {
                    // The find and the put run under one held lock. The inner lock/unlock pair
                    // nests inside it, and each lock is matched by an unlock in a finally.
                    store.lock();
                    entry = store.find(client2.thumbArea, frameTime, client2.path);
                    if (entry != null) {
                        // An entry already cached under this key is kept; if the incoming bitmap
                        // differs from it, that bitmap goes to c_2.y and is not stored.
                        if (entry.value != frame) {
                            com.bumptech.glide.c_2.y(frame);
                        }
                    } else {
                        Object path = client2.path;
                        int thumbArea = client2.thumbArea;
                        try {
                            store.lock();
                            StoreRequest storeRequest = (StoreRequest) store.requestPool.acquire();
                            storeRequest.path = path;
                            storeRequest.area = thumbArea;
                            storeRequest.time = frameTime;
                            entry = store.put(storeRequest, frame);
                        }
                        finally {
                            store.unlock();
                        }
                        // Only newly stored entries get the frame's weight; an existing entry
                        // keeps its own.
                        entry.weight = accurateFrame.weight;
                    }
                }
                finally {
                    store.unlock();
                }
                Object weight = entry.weight;
                if (weight instanceof Float) {
                    ((Float) weight).floatValue();
                }
                long realTime = accurateFrame.frameTime;
                thumb.bitmap = entry;
                thumb.realTime = realTime;
                ++owner.alignThumbCnt;
                client2.pool.cacheKeys.cacheValue(client2.path, thumb.startTime, realTime);
            }
        }
    }
}
