/*
 * Passes each camera on to downstream, except a pro camera when the user is not VIP and the camera
 * is not a trial one; AnalogCamera.defaultCamera is sent in its place.
 */
package com.prilaren.camcorder.edit.vm

import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.flow.FlowCollector

class ProCameraFilter(
    private val downstream: FlowCollector<AnalogCamera>
) : FlowCollector<AnalogCamera> {

    override suspend fun emit(value: AnalogCamera) {
        val camera = if (value.pro && !VipStatusProvider.instance.isVip()) {
            val cameraList = TrialCameraRegistry.cameraList
            if (TrialCameraRegistry.isTrialCamera(value.id)) value
            else null
        } else value

        // Null here only means that the camera was rejected.
        downstream.emit(camera ?: AnalogCamera.defaultCamera)
    }
}
