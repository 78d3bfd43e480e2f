/*
 * Holds one static value built once at class load; both public fields point to the same object, so
 * every reader and writer shares it.
 */
package com.prilaren.camcorder.camerakit.manager;

import kotlinx.coroutines.flow.z1_2;

public abstract class CameraMapState {

    public static final z1_2 mappingStateFlow;
    public static final z1_2 mappingState;

    static {
        mappingState = kotlinx.coroutines.flow.n_2.c(kotlin.collections.n0.D());
        mappingStateFlow = CameraMapState.mappingState;
    }
}
