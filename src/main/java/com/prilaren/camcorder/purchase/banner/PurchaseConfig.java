/*
 * Declares one shared remote-config updater with config id "purchase" and cache file
 * purchase_config.json, and exposes its settings as a StateFlow of PConfig. The flow's values come
 * from PurchaseBannerConfigCollector run against that instance.
 */
package com.prilaren.camcorder.purchase.banner;

import app.config.remote.RemoteConfigUpdater;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.model.p.PConfig;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.h1_2;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.i0_2;

public final class PurchaseConfig extends RemoteConfigUpdater {
    public static final PurchaseConfig INSTANCE = new PurchaseConfig();

    @Override
    public final String getFileName() {
        return "purchase_config.json";
    }

    @Override
    public final String getConfigId() {
        return "purchase";
    }

    /**
     * Each collection of the inner flow builds a new PurchaseBannerConfigCollector bound to
     * INSTANCE, then hands it the downstream collector and continuation.
     */
    public static final StateFlow<PConfig> configFlow = n_2.r(
            new h1_2((collector, continuation) -> new PurchaseBannerConfigCollector(INSTANCE, null).invoke((FlowCollector) collector, (Continuation) continuation)),
            i0_2.b(),
            p0_2.m,
            null
    );
}
