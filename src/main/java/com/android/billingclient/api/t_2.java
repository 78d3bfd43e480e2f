/*
 * Packs one buy-intent request into a Callable. The constructor fixes the client and request
 * arguments, and call passes the API version, SKU, SKU type and extra parameters to
 * client.getBuyIntent and returns its Bundle.
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the store for the buy intent of a purchase flow, with its extra parameters. */
public final class t_2 implements Callable {
    private final b client;
    private final int apiVersion;
    private final String sku;
    private final String skuType;
    private final g_2 params;
    private final Bundle extraParams;

    public t_2(b client, int apiVersion, String sku, String skuType, g_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.params = params;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // Each call sends a new request with the same arguments; anything getBuyIntent throws
        // reaches whoever invoked call.
        return client.getBuyIntent(apiVersion, sku, skuType, extraParams);
    }
}
