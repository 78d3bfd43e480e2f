/*
 * Holds the latest camera list and a state of camera id to Trial, read-only through
 * trialCameraFlow, both filled by CameraTrialCollector. isTrialCamera is a key lookup in that map,
 * so it stays false until a non-empty list containing trial cameras has been handled.
 */
package com.prilaren.camcorder.camerakit.manager;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.Trial;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.g1_2;
import kotlinx.coroutines.flow.z1_2;

public abstract class TrialCameraRegistry {

    public static List cameraList;

    public static final z1_2 trialCameraState = kotlinx.coroutines.flow.n_2.c(new LinkedHashMap());

    public static final StateFlow<Map<String, Trial>> trialCameraFlow = new g1_2(trialCameraState);

    public static boolean isTrialCamera(String cameraId) {
        h_2.g(cameraId, "cameraId");
        return ((Map) TrialCameraRegistry.trialCameraFlow.getValue()).containsKey(cameraId);
    }
}
