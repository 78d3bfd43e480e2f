package app.render;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.android.billingclient.api.f0_2;

import java.io.IOException;
import java.util.HashMap;

public final class AssetOpener {

    /**
     * Declared before instance, so appContext is already set when the instance constructor runs.
     */
    public static final Context appContext = f0_2.k;
    public static final AssetOpener instance = new AssetOpener();
    public final AssetManager assets;

    public AssetOpener() {
        super();
        this.assets = AssetOpener.appContext.getAssets();
        new HashMap<>();
    }

    public final AssetFileDescriptor openAssetFd(String uri) {
        try {
            // Strips the 22-character asset URI prefix, because openFd takes a path relative to
            // the assets root.
            if(uri.startsWith("file:///android_asset/")) {
                uri = uri.substring(22);
            }
            return this.assets.openFd(uri);
        }
        catch(IOException e) {
            // Open failures yield null instead of an exception.
            e.printStackTrace();
            return null;
        }
    }

}
