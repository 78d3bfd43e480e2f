/*
 * Glide model loader that accepts every model. For each load it casts the model to a GlideUrl and
 * pairs it, as the cache key, with a fetcher that downloads it over the given client.
 */
package net.misarex;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import okhttp3.Call;

import com.bumptech.glide.load.Options;

public final class OkHttpModelLoader implements ModelLoader {

    public final Call.Factory client;

    public OkHttpModelLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        return new LoadData(url, new OkHttpStreamFetcher(client, url));
    }

}
