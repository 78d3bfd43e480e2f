/*
 * Refreshes trail data through TrailManager.getTrailData each time CameraManager.cameraFlow emits,
 * and suspends for as long as collection runs.
 */
package com.prilaren.camcorder.camerakit.manager

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.cameraTrailCollector() {
    CameraManager.cameraFlow.collect {
        TrailManager.getTrailData()
    }
}
