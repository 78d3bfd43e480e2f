/*
 * Serves the remote config stored under the id "rate_star" and the file "rate_star.json" through
 * the RemoteConfigUpdater base. It also builds one shared Boolean StateFlow from the singleton.
 * The static block runs once at class load and wires the flow from the singleton, a default
 * RateStarConfig and Boolean.TRUE.
 */
package com.prilaren.camcorder.manager;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.camerakit.frame.manager.FlowCollectorAdapter;
import com.prilaren.camcorder.model.rate.RateStarConfig;

import app.config.remote.RemoteConfigUpdater;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.h1_2;
import kotlinx.coroutines.flow.n_2;

public final class RateStarConfigManager extends RemoteConfigUpdater {
    public static final String fileName = "rate_star.json";
    public static final String key = "rate_star";
    public static final StateFlow<Boolean> configFlow;
    /**
     * This must stay declared above the static block. Static initializers run in text order, so
     * moving it below would pass null into the flow builder.
     */
    public static final RateStarConfigManager instance = new RateStarConfigManager();

    @Override
    public final String getConfigId() {
        return key;
    }

    @Override
    public final String getFileName() {
        return fileName;
    }

    static {
        // A default RateStarConfig() is passed in as the starting config, so the flow has a
        // value before any remote data arrives.
        configFlow = n_2.r(new FlowCollectorAdapter(new h1_2(new RateStarConfigFlowBuilder(instance, new RateStarConfig())), 8), i0_2.b(), p0_2.m, Boolean.TRUE);
    }
}
