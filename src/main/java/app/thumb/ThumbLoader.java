/*
 * Decodes key frames into thumbs keyed by real frame time and keeps them in the owning range's
 * thumbMap, reusing bitmap entries already in the client's thumb cache. Unlike the aligned slots,
 * these thumbs carry Long.MIN_VALUE as both start and end time. New thumbs reach the listener
 * through a DispatchTask posted to the client pool, and each bitmap is retained for that task.
 */
package app.thumb;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.m6_2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.bitmapcache.BitmapEntry;
import app.bitmapcache.BitmapStore;
import app.bitmapcache.StoreRequest;
import app.render.AbstractRenderer;
import app.thumbnail.KeyFrame;
import app.video.render.NotNullSupplier;

public final class ThumbLoader extends AbstractRenderer {
    public final AlignThumbRange owner;
    /**
     * When set, loadRange at offset 0 also notifies the listener with the first thumb in thumbMap.
     */
    public boolean loading;
    public ThumbLoader(AlignThumbRange range) {
        super(range);
        this.owner = range;
    }

    @Override
    public final boolean isRunning() {
        return super.isRunning();
    }

    /**
     * Finds or stores the frame in the cache under the client's area and path at frameTime, then
     * wraps the entry in a new thumb; thumbMap is not touched.
     */
    public final Thumb decodeThumb(KeyFrame keyFrame) {
        final AlignThumbRange owner = this.owner;
        final ThumbClient client = owner.client;
        final ThumbClient client2 = owner.client;
        final BitmapStore store = client.pool.thumbCache;
        final long frameTime = keyFrame.frameTime;
        BitmapEntry bitmapEntry;
        try {
            store.lock();
            bitmapEntry = store.find(client2.thumbArea, frameTime, client2.path);
            final Bitmap frame = keyFrame.frame;
            if (bitmapEntry != null) {
                // If the key is already cached, the cached entry is used, and a differing incoming
                // bitmap goes to c_2.y.
                if (bitmapEntry.value != frame) {
                    com.bumptech.glide.c_2.y(frame);
                }
            } else {
                final Object path2 = client2.path;
                final int thumbArea2 = client2.thumbArea;
                try {
                    store.lock();
                    final StoreRequest storeRequest = (StoreRequest) store.requestPool.acquire();
                    storeRequest.path = path2;
                    storeRequest.area = thumbArea2;
                    storeRequest.time = frameTime;
                    bitmapEntry = store.put(storeRequest, frame);
                }
                finally {
                    store.unlock();
                }
                bitmapEntry.weight = keyFrame.weight;
            }
        }
        finally {
            store.unlock();
        }
        final Thumb thumb = new Thumb(Long.MIN_VALUE, Long.MIN_VALUE);
        thumb.bitmap = bitmapEntry;
        thumb.realTime = frameTime;
        return thumb;
    }

    /**
     * Returns true when realTime is already in thumbMap or can be filled from the cache, and a
     * cache hit adds a new thumb. A miss returns false and leaves thumbMap unchanged.
     */
    public final boolean ensureThumb(long realTime) {
        final AlignThumbRange owner = this.owner;
        if (owner.thumbMap.containsKey(realTime)) {
            return true;
        }
        final ThumbClient client = owner.client;
        final BitmapEntry bitmapEntry = client.pool.thumbCache.find(client.thumbArea, realTime, client.path);
        Thumb loadThumb = null;
        if (bitmapEntry != null) {
            final Object weight = bitmapEntry.weight;
            if (weight instanceof Float) {
                ((Float) weight).floatValue();
            }
            loadThumb = new Thumb(Long.MIN_VALUE, Long.MIN_VALUE);
            loadThumb.bitmap = bitmapEntry;
            loadThumb.realTime = realTime;
            owner.thumbMap.put(realTime, loadThumb);
        }
        return loadThumb != null;
    }

    public final void loadAndNotify(KeyFrame keyFrame) {
        final Thumb decodeThumb = this.decodeThumb(keyFrame);
        final List<Thumb> singletonList = Collections.singletonList(decodeThumb);
        for (final Thumb thumb : singletonList) {
            // Each bitmap is retained once for the posted task. If post returns false, the same
            // list goes to releaseThumbs, and the release afterwards drops the hold taken while
            // decoding.
            thumb.bitmap.retain();
        }
        if (!this.owner.client.pool.post(new DispatchTask(this, singletonList, 1))) {
            AlignThumbRange.releaseThumbs((List) singletonList);
        }
        decodeThumb.bitmap.release();
    }

    /**
     * Decodes linkedList[offset] through linkedList[offset + count - 1] and skips frames without a
     * bitmap. A later frame with the same realTime replaces the earlier one in thumbMap.
     */
    public final void loadRange(LinkedList linkedList, boolean skipNotify, int offset, int count) {
        if (count <= 0) throw new RuntimeException("");
        for (int i = 0; i < count; ++i) {
            final KeyFrame keyFrame = (KeyFrame) linkedList.get(offset + i);
            m6_2.a(null, new NotNullSupplier(keyFrame, 2));
            if (keyFrame.frame != null) {
                final Thumb decodeThumb = this.decodeThumb(keyFrame);
                this.owner.thumbMap.put(decodeThumb.realTime, decodeThumb);
            }
        }
        if (!skipNotify && offset == 0 && loading) {
            // firstEntry gives the thumb with the lowest key, which may come from an earlier call
            // rather than from this batch.
            List<Thumb> singletonList = Collections.singletonList((Thumb) owner.thumbMap.firstEntry().getValue());
            for (Thumb thumb : singletonList) {
                thumb.bitmap.retain();
            }
            if (!this.owner.client.pool.post(new DispatchTask(this, singletonList, 0))) {
                AlignThumbRange.releaseThumbs(singletonList);
            }
        }
    }
}
