package com.prilaren.camcorder.camerakit.vm

import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.FlowCollector

class CameraProFilter(
    val downstream: FlowCollector<AnalogCamera>
) : FlowCollector<AnalogCamera> {

    // pro cameras fall back to the default camera unless the user is VIP or the camera is unlocked
    override suspend fun emit(value: AnalogCamera) {
        val toEmit = if (value.pro && !VipStatusProvider.instance.isVip() && !TrialCameraRegistry.isTrialCamera(value.id)) {
            AnalogCamera.defaultCamera
        } else {
            value
        }

        // Each upstream value gives exactly one emission, since locked pro cameras are replaced,
        // not dropped.
        downstream.emit(toEmit)
    }
}
