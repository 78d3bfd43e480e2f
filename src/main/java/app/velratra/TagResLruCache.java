/*
 * Keeps idle frame buffers in an LRU cache, sized by pixel bytes, in step with the owning pool.
 * Whenever an entry leaves the cache, its buffer is also removed from the pool's available map;
 * eviction also frees it and lowers the pool's size count.
 */
package app.velratra;

import android.util.LruCache;

import java.util.Collection;
import java.util.HashMap;

import app.gl.FrameBuffer;
import app.gl.fbpool.FBPool;
import app.gl.fbpool.FBTagSize;
import app.gl.fbpool.TaggedFB;

import graphics.geometry.Size2;

public final class TagResLruCache extends LruCache<Object, FrameBuffer> {
    public final LruTagVelraTraBase pool;

    public TagResLruCache(FBPool pool, int maxSize) {
        super(maxSize);
        this.pool = pool;
    }

    @Override
    public final int sizeOf(Object key, FrameBuffer fb) {
        // Four bytes per pixel.
        Size2 size = fb.attachedTexture.size;
        // Example: a 1920 by 1080 buffer counts 1920 * 4 * 1080 = 8,294,400 toward maxSize.
        return size.width * 4 * size.height;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object resKey, FrameBuffer oldFb, FrameBuffer newFb) {
        super.entryRemoved(evicted, resKey, oldFb, newFb);
        LruTagVelraTraBase pool = this.pool;
        TaggedFB taggedFb = (TaggedFB) oldFb;
        Size2 size = oldFb.attachedTexture.size;
        FBTagSize tagSize = new FBTagSize(size.width, size.height, taggedFb.tag);
        HashMap available = pool.available;
        Collection collection = (Collection) available.get(tagSize);
        // The buffer must be listed under its width, height and tag; an emptied collection is
        // dropped so no empty keys remain.
        collection.remove(oldFb);
        if (collection.isEmpty()) {
            available.remove(tagSize);
        }
        // Only eviction frees the buffer; explicit removal or replacement leaves it alive for the
        // caller.
        if (evicted) {
            Size2 evictedSize = oldFb.attachedTexture.size;
            int bytes = evictedSize.width * 4 * evictedSize.height;
            pool.curSize -= bytes;
            FrameBuffer.release(oldFb);
        }
    }
}
