package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the store for the buy intent of one product, with no extra parameters. */
public final class s_2 implements Callable {
    private final b client;
    private final int apiVersion;
    private final String sku;
    private final String skuType;

    public s_2(b client, int apiVersion, String sku, String skuType) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(apiVersion, sku, skuType, null);
    }
}
