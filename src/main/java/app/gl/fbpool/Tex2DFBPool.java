package app.gl.fbpool;

import android.util.Log;

import java.util.Collection;
import java.util.LinkedList;

import app.gl.FrameBuffer;
import app.gl.Texture2D;
import app.velratra.TagResLruCache;

/**
 * Reference-counted pool of frame buffers, each with one RGBA 2D texture. Idle buffers wait in
 * the pool's LRU, which holds at most initialize's byte budget and deletes what it evicts.
 */
public final class Tex2DFBPool implements FrameBufferPool {

    public final FBPool pool = new FBPool();

    public final void initialize(int cacheLimit) {
        if (pool.initialized) {
            throw new IllegalStateException("has initialized before.");
        }
        pool.cacheLimit = cacheLimit;
        pool.availableLruTrimHelper = new TagResLruCache(pool, cacheLimit);
        pool.initialized = true;
    }

    /**
     * An idle buffer of the same size and tag is reused; otherwise a new one is created. Returns
     * null when it cannot be created.
     */
    public final FrameBuffer acquireFB(int width, int height, String tag) {
        if (!pool.initialized) {
            throw new IllegalStateException("not initialized.");
        }
        FBTagSize key = new FBTagSize(width, height, tag);
        FrameBuffer fb;
        Collection idle = (Collection) pool.available.get(key);
        if (idle != null && !idle.isEmpty()) {
            fb = (FrameBuffer) idle.iterator().next();
            // The explicit remove takes it out of available too, without deleting it.
            pool.availableLruTrimHelper.remove(fb);
        } else {
            fb = create(width, height, tag);
            if (fb == null) {
                return null;
            }
            pool.curSize += width * 4 * height;
        }
        LinkedList list = (LinkedList) pool.inUse.get(key);
        if (list == null) {
            list = new LinkedList();
            pool.inUse.put(key, list);
        }
        list.add(fb);
        pool.inUseResRefCounts.put(fb, 1);
        return fb;
    }

    /**
     * Drops one reference; at zero the buffer goes back to the idle LRU, which may evict older
     * idle buffers to stay within the budget.
     */
    public final void releaseFB(FrameBuffer fb) {
        Integer count = (Integer) pool.inUseResRefCounts.get(fb);
        if (count == null) {
            Log.e(pool.tag, "releaseFB: not in use " + fb);
            return;
        }
        if (count > 1) {
            pool.inUseResRefCounts.put(fb, count - 1);
            return;
        }
        pool.inUseResRefCounts.remove(fb);
        TaggedFB taggedFb = (TaggedFB) fb;
        FBTagSize key = new FBTagSize(fb.getWidth(), fb.getHeight(), taggedFb.tag);
        LinkedList list = (LinkedList) pool.inUse.get(key);
        if (list != null) {
            list.remove(fb);
            if (list.isEmpty()) {
                pool.inUse.remove(key);
            }
        }
        Collection idle = (Collection) pool.available.get(key);
        if (idle == null) {
            idle = new LinkedList();
            pool.available.put(key, idle);
        }
        idle.add(fb);
        pool.availableLruTrimHelper.put(fb, fb);
    }

    public final void recycleFB(FrameBuffer fb) {
        releaseFB(fb);
    }

    private static TaggedFB create(int width, int height, String tag) {
        if (width <= 0 || height <= 0) {
            Log.e("Tex2DFBPool", "create: illegal args " + width + " " + height);
            return null;
        }
        Texture2D texture = new Texture2D();
        if (!texture.allocate(width, height)) {
            return null;
        }
        TaggedFB fb = new TaggedFB(tag);
        if (!fb.initId()) {
            texture.deleteTexture();
            return null;
        }
        fb.attachColor(texture);
        return fb;
    }
}
