/*
 * Turns a GlideUrl into LoadData with an HttpUrlFetcher. When a ModelCache is present, a url equal
 * to a cached one is swapped for the cached instance, so repeated requests share it. The fetch
 * timeout is read from the options of each load.
 */
package glide.stream;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import load.Option;
import load.Options;

import model.GlideUrl;
import model.LoadData;
import model.ModelKey;
import model.ModelLoader;

import modelcache.ModelCache;

import util.LruCache;

public final class HttpGlideUrlLoader implements ModelLoader {
    /**
     * Defaults to 2500 when the options don't set it; the value is read on each load and passed to
     * the fetcher.
     */
    public static final Option TIMEOUT = Option.memory(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ModelCache cache;

    public HttpGlideUrlLoader(ModelCache cache) {
        this.cache = cache;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        GlideUrl resolvedUrl;
        ModelCache modelCache = this.cache;
        if (modelCache != null) {
            // Reuse an equal cached url, or cache this one.
            ModelKey key = ModelKey.get(url);
            Object cached = ((LruCache) modelCache.cache).get(key);
            // The lookup key is offered back to the shared queue under its lock, so the put asks
            // ModelKey.get for a new key.
            ArrayDeque keyQueue = ModelKey.KEY_QUEUE;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            if (cached == null) {
                ModelKey newKey = ModelKey.get(url);
                ((LruCache) modelCache.cache).put(newKey, url);
                resolvedUrl = url;
            } else {
                resolvedUrl = (GlideUrl) cached;
            }
        } else {
            resolvedUrl = url;
        }
        return new LoadData(resolvedUrl, new HttpUrlFetcher(resolvedUrl, ((Integer) options.get(TIMEOUT)).intValue()));
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model, but buildLoadData casts to GlideUrl, so only GlideUrl models should
        // reach it.
        return true;
    }
}
