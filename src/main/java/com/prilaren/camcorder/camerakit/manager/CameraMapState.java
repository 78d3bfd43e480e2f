/*
 * Holds one mutable state flow of string-to-integer mappings, starting empty; mappingState and
 * mappingStateFlow name the same object.
 */
package com.prilaren.camcorder.camerakit.manager;

import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class CameraMapState {

    public static final MutableStateFlow<Map<String, Integer>> mappingStateFlow;
    public static final MutableStateFlow<Map<String, Integer>> mappingState;

    static {
        mappingState = kotlinx.coroutines.flow.n_2.c(kotlin.collections.n0.D());
        mappingStateFlow = CameraMapState.mappingState;
    }
}
