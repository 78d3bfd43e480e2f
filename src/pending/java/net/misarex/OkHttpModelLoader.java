/*
 * Wraps a GlideUrl model in LoadData whose fetcher streams it through the given OkHttp call
 * factory; width, height and options are ignored.
 */
package net.misarex;

import f0.GlideUrl;
import f0.LoadData;
import f0.ModelLoader;

import okhttp3.Call;

import z.Options;

public final class OkHttpModelLoader implements ModelLoader {

    public final Call.Factory client;

    public OkHttpModelLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts any model; buildLoadData requires a GlideUrl and throws ClassCastException for
        // anything else.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        GlideUrl url = (GlideUrl) model;
        return new LoadData(url, new OkHttpStreamFetcher(client, url));
    }

}
