/*
 * With classId 0, it takes a list of cameras, stores it in TrialCameraRegistry.cameraList and, for
 * a non-empty list, publishes a map of camera id to Trial built from the cameras that have one. It
 * then calls i0_2.f on the scope. Any other classId reads the value as a number and may launch a
 * billing product query in the same scope.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.camera.Trial;
import com.prilaren.camcorder.purchase.BillingProductQuery;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.z1_2;
import kotlinx.coroutines.q0_2;

// Collector shared by two flows; classId selects which value is handled.
public final class CameraTrialCollector implements FlowCollector {

    public final CoroutineScope scope;
    public final int classId;

    public CameraTrialCollector(CoroutineScope scope, int classId) {
        this.classId = classId;
        this.scope = scope;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object unit = g8.y_2.a;
        CoroutineScope scope = this.scope;
        switch (classId) {
            case 0:
                List list = (List) value;
                // The list is stored even when empty, but the trial map is only rebuilt for a
                // non-empty list, so an empty emission leaves the previous trial map and the scope
                // untouched.
                TrialCameraRegistry.cameraList = list;
                if (!list.isEmpty()) {
                    // LinkedHashMap keeps list order; a repeated id keeps the position of its
                    // first camera but takes the Trial of the last one.
                    Map map = new LinkedHashMap();
                    Iterable iterable = list;
                    ArrayList trialCameras = new ArrayList();
                    for (Object element : iterable) {
                        AnalogCamera camera = (AnalogCamera) element;
                        if ((camera.getTrial() != null ? 1 : 0) != 0) {
                            trialCameras.add(element);
                        }
                    }
                    for (final Object element : trialCameras) {
                        AnalogCamera analogCamera = (AnalogCamera) element;
                        String id = analogCamera.getId();
                        Trial trial = analogCamera.getTrial();
                        h_2.d(trial);
                        map.put(id, trial);
                    }
                    z1_2 trialCameraState = TrialCameraRegistry.trialCameraState;
                    Object current;
                    do {
                        current = trialCameraState.getValue();
                    } while (!trialCameraState.i(current, map));
                    kotlinx.coroutines.i0_2.f(scope);
                }
                break;
            default:
                final long l = ((Number) value).longValue();
                // Only a negative number starts BillingProductQuery.query on the scope; zero and
                // positive values do nothing.
                if (l < 0) {
                    kotlinx.coroutines.i0_2.u(scope, q0_2.b, null, (kotlin.jvm.functions.Function2) (queryScope, queryContinuation) -> BillingProductQuery.INSTANCE.query((Continuation) queryContinuation), 2);
                }
                break;
        }
        return unit;
    }
}
