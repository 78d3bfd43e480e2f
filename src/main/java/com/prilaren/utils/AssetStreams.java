/*
 * Opens files from the app's assets through an AssetManager held in a static LazyValue, fetched
 * with getValue on each call.
 */
package com.prilaren.utils;

import android.content.res.AssetManager;

import com.google.android.gms.internal.measurement.m6_2;

import lazy.LazyValue;

import java.io.IOException;
import java.io.InputStream;

public abstract class AssetStreams {

    public static final LazyValue assetManager = m6_2.v(AssetsProvider.INSTANCE);

    public static InputStream openAsset(String filePath) {
        InputStream inputStream = null;
        try {
            inputStream = ((AssetManager) assetManager.getValue()).open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
