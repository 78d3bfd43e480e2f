/*
 * Forwards every cameraFlow emission to FILTER_RECORD_UNLOCK, suspending while collection runs.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.activity.camera.FilterStepCollector

suspend fun collectCameraMode() {
    CameraManager.cameraFlow.collect(FilterStepCollector.FILTER_RECORD_UNLOCK)
}
