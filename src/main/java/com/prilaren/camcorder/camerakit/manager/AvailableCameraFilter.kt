/*
 * Adapts an untyped collector: each list it receives goes through
 * CameraManager.filterAndMarkCameras, and the result is passed downstream.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableCameraFilter(
    private val downstream: FlowCollector<List<AnalogCamera>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val list0 = value as List<AnalogCamera>
        val list1 = CameraManager.filterAndMarkCameras(list0)
        downstream.emit(list1)
    }
}
