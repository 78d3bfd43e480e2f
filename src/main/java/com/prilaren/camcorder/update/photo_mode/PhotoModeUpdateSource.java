/*
 * Singleton remote-config updater for the config with id "photo_mode_update", read from
 * "photo_mode_update.json". Its static initializer creates the one instance and stores it in
 * INSTANCE. It then builds a flow from that instance and the default PhotoModeUpdateConfig, and
 * passes the flow, wrapped in a FlowCollectorAdapter, to n_2.r together with i0_2.b(), p0_2.m and
 * TRUE, all when the class loads.
 */
package com.prilaren.camcorder.update.photo_mode;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.camerakit.frame.manager.FlowCollectorAdapter;
import com.prilaren.camcorder.model.update.photo_mode.PhotoModeUpdateConfig;

import app.config.remote.RemoteConfigUpdater;

import kotlinx.coroutines.flow.h1_2;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.i0_2;

public final class PhotoModeUpdateSource extends RemoteConfigUpdater {
    public static final PhotoModeUpdateSource INSTANCE;

    @Override
    public final String getConfigId() {
        return "photo_mode_update";
    }

    @Override
    public final String getFileName() {
        return "photo_mode_update.json";
    }

    static {
        final PhotoModeUpdateSource instance = new PhotoModeUpdateSource();
        INSTANCE = instance;
        // The default config is handed with the instance to InvalidateFlowBuilder, which is the
        // source the config flow is built from.
        final PhotoModeUpdateConfig defConfig = PhotoModeUpdateConfig.Companion.getDefConfig();
        final InvalidateFlowBuilder invalidateFlowBuilder = new InvalidateFlowBuilder(instance, defConfig);
        final h1_2 configFlow = new h1_2(invalidateFlowBuilder);
        n_2.r(new FlowCollectorAdapter(configFlow, 16), i0_2.b(), p0_2.m, Boolean.TRUE);
    }
}
