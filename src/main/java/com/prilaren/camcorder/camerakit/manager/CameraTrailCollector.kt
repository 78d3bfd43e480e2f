package com.prilaren.camcorder.camerakit.manager

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.cameraTrailCollector() {
    // Hands every emission of cameraFlow to CameraTrialCollector.
    CameraManager.cameraFlow.collect(CameraTrialCollector(this, 0))
}
