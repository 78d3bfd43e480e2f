/*
 * Replaces CameraMapState.mappingState wholesale with the given map, because the update lambda
 * ignores the previous value.
 */
package com.prilaren.camcorder.camerakit.manager

import kotlinx.coroutines.flow.update

fun updateDefaultFrames(defaultFramesFromJson: Map<String, Int>) {
    CameraMapState.mappingState.update {
        defaultFramesFromJson
    }
}
