/*
 * Replaces frameMappingState with the given mapping through a compare-and-set retry loop,
 * discarding the previous content.
 */
package com.prilaren.camcorder.camerakit.manager

fun CameraFrameRegistryImpl.updateDefaultFrameState(defaultFramesFromJson: Map<String, String>) {
    do {
        val prev = frameMappingState.value
    } while (!frameMappingState.compareAndSet(prev, defaultFramesFromJson))
}
