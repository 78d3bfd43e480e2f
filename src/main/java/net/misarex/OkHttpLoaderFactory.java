/*
 * Glide model-loader factory that gives every loader it builds the same lazily created
 * OkHttpClient, so all image requests share one client.
 */
package net.misarex;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpLoaderFactory implements ModelLoaderFactory {

    public static volatile OkHttpClient sharedClient;

    public final Call.Factory client;

    public OkHttpLoaderFactory() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // client, and the second check stops two threads from creating two clients.
        if (sharedClient == null) {
            synchronized (OkHttpLoaderFactory.class) {
                if (sharedClient == null) {
                    sharedClient = new OkHttpClient();
                }
            }
        }
        this.client = sharedClient;
    }

    @Override
    public final void teardown() {

    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new OkHttpModelLoader(client);
    }
}
