/*
 * Names the remotely updated camera frame mapping config by id "camera_frame_mapping" and file
 * "camera_frame_mapping.json". In the static block, the instance and a new empty map go into a
 * FrameMappingInvalidateCollector, which becomes the body of a flow. That flow is wrapped by
 * FlowCollectorAdapter, each emitted map is passed to applyDefaultSettings, and the result becomes
 * mappingFlow, starting from an empty map. frameMappings is a separate map that only
 * replaceMappings writes here.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.camerakit.frame.manager.FlowCollectorAdapter;

import app.config.remote.RemoteConfigUpdater;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.h1_2;

public final class FrameMappingStorage extends RemoteConfigUpdater {

    public static final java.lang.String storeName = "camera_frame_mapping";

    public static final FrameMappingStorage instance;

    public static final LinkedHashMap frameMappings;

    public static final StateFlow<Map<String, List<String>>> mappingFlow;
    public static final java.lang.String fileName = "camera_frame_mapping.json";

    static {
        instance = new FrameMappingStorage();
        frameMappings = new LinkedHashMap();
        // Distinct from frameMappings; this map is handed only to the collector.
        LinkedHashMap initialMappings = new LinkedHashMap();
        FrameMappingInvalidateCollector invalidateCollector = new FrameMappingInvalidateCollector(FrameMappingStorage.instance, initialMappings);
        h1_2 flowBuilder = new h1_2((collector, continuation) -> invalidateCollector.invoke((FlowCollector) collector, (Continuation) continuation));
        FlowCollectorAdapter adapter = new FlowCollectorAdapter(flowBuilder, 1);
        // onEach runs this before each map travels on, so default settings are applied for every
        // mapping update that mappingFlow receives.
        Function2 settingsApplier = (value, continuation) -> {
            DefaultSettingsApplierKt.applyDefaultSettings((Map) value);
            return g8.y_2.a;
        };
        Flow flowZip = FlowKt.onEach(adapter, settingsApplier);
        CoroutineScope scope = kotlinx.coroutines.i0_2.b();
        Map emptyMap = kotlin.collections.n0.D();
        mappingFlow = kotlinx.coroutines.flow.n_2.r(flowZip, scope, p0_2.m, emptyMap);
    }

    @Override
    public java.lang.String getConfigId() {
        return storeName;
    }

    public static void replaceMappings(Map map) {
        LinkedHashMap frameMappings = FrameMappingStorage.frameMappings;
        // Clear and putAll run under the map's own lock, so code synchronized on it never sees a
        // half-replaced map; a null argument would fail at putAll after clear has already emptied
        // it.
        synchronized (frameMappings) {
            frameMappings.clear();
            frameMappings.putAll(map);
        }

    }

    @Override
    public java.lang.String getFileName() {
        return fileName;
    }
}
