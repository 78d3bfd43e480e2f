/*
 * Swaps the frame mapping state to the given map, retrying compareAndSet until it succeeds.
 */
package com.prilaren.camcorder.camerakit.manager

fun updateDefaultFrameState(defaultFramesFromJson: Map<String, String>) {
    do {
        val prev = CameraFrameRegistry.frameMappingState.value
    } while (!CameraFrameRegistry.frameMappingState.compareAndSet(prev, defaultFramesFromJson))
}
