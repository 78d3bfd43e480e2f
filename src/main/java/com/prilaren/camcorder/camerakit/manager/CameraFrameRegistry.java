/*
 * Keeps a shared map from camera id to default frame id, exposed read-only as frameMappingFlow and
 * starting empty. setDefaultFrame adds or replaces one entry in a copy of that map and installs
 * the copy. It then launches a background coroutine that runs the user default frame export.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.common.primitives.h_2;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.z1_2;
import kotlinx.coroutines.q0_2;

public abstract class CameraFrameRegistry {

    public static final StateFlow<Map<String, String>> frameMappingFlow;
    public static final z1_2 frameMappingState;

    public static void setDefaultFrame(String cameraId, String defaultFrameId) {
        h_2.g(cameraId, "cameraId");
        h_2.g(defaultFrameId, "defaultFrameId");
        Object current;
        HashMap updated;
        do {
            current = frameMappingState.getValue();
            // A fresh copy is built on every pass, so the map already held by the state is never
            // changed in place; while i returns false, the loop rereads the value and rebuilds the
            // copy.
            updated = new HashMap((Map) current);
            updated.put(cameraId, defaultFrameId);
        } while (!frameMappingState.i(current, updated));
        kotlinx.coroutines.i0_2.u(kotlinx.coroutines.i0_2.a(q0_2.b), null, null, (scope, continuation) -> {
            UserDefaultFrameExporterKt.exportUserDefaultFrame();
            return g8.y_2.a;
        }, 3);
    }

    static {
        frameMappingState = kotlinx.coroutines.flow.n_2.c(kotlin.collections.n0.D());
        frameMappingFlow = CameraFrameRegistry.frameMappingState;
    }
}
