/*
 * Glide loader that turns GlideUrl models into loads run by HttpUrlFetcher. An optional ModelCache
 * lets equal urls share one instance, and the read timeout comes from the TIMEOUT option.
 */
package glide.stream;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import com.bumptech.glide.load.model.ModelCache;

public final class HttpGlideUrlLoader implements ModelLoader {
    /**
     * Defaults to 2500 ms when the request options set no value.
     */
    public static final Option TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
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
            Object cached = modelCache.get(url, 0, 0);
            if (cached == null) {
                modelCache.put(url, 0, 0, url);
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
        // Accepts every model, so any GlideUrl reaching this loader is fetched over HTTP.
        return true;
    }
}
