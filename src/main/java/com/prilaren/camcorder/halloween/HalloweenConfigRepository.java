/*
 * Singleton remote-config updater for the halloween config. It publishes the config as configFlow
 * and the time as clockFlow, and combines the two through HalloweenActiveCheck as
 * halloweenStateFlow. Class initialization builds these in declaration order and launches
 * TimestampUpdater in a coroutine. isHalloweenActive reads the latest config value directly,
 * without collecting a flow.
 */
package com.prilaren.camcorder.halloween;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.camerakit.frame.manager.FlowCollectorAdapter;
import com.prilaren.camcorder.model.halloween.HalloweenConfig;

import app.config.remote.RemoteConfigUpdater;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.h1_2;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.z1_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.q0_2;

public final class HalloweenConfigRepository extends RemoteConfigUpdater {
    public static final HalloweenConfigRepository INSTANCE = new HalloweenConfigRepository();

    public static final String configName = "halloween";
    public static final String fileName = "halloween_config.json";

    /**
     * Declared after INSTANCE, so ConfigFlowBlock receives the built singleton rather than null.
     */
    public static final g1_2 configFlow = n_2.r(
            new FlowCollectorAdapter(new h1_2(new ConfigFlowBlock(INSTANCE, new HalloweenConfig())), 7),
            i0_2.b(),
            p0_2.m,
            new HalloweenConfig()
    );

    public static final z1_2 clockFlow = n_2.c(System.currentTimeMillis());

    static {
        // launch the timestamp updater.
        {
            i0_2.u(i0_2.a(q0_2.a), null, null, new TimestampUpdater(), 3);
        }
    }

    @Override
    public final String getConfigId() {
        return configName;
    }

    @Override
    public final String getFileName() {
        return  fileName;
    }

    public static boolean isHalloweenActive() {
        // get current config.
        HalloweenConfig config = (HalloweenConfig) configFlow.getValue();
        if (!config.getHalloweenSwitch()) {
            return false;
        } else {
            long startTime = config.getStartTime();
            long endTime = config.getEndTime();
            long now = System.currentTimeMillis();
            // Both bounds are inclusive and in milliseconds: with start 1000 and end 2000, a now
            // of 2000 gives true and a now of 2001 gives false.
            return startTime <= now && now <= endTime;
        }
    }

    /**
     * Static fields initialize in textual order, so clockFlow and configFlow are already set here;
     * combine emits again whenever either of them emits.
     */
    public static final Flow<Boolean> halloweenStateFlow = FlowKt.combine(
            clockFlow,
            configFlow,
            (new HalloweenActiveCheck())
    );
}
