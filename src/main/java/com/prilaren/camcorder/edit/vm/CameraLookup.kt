/*
 * Resolves a camera id to the first matching AnalogCamera in the list, falling back to
 * AnalogCamera.defaultCamera when no camera has that id.
 */
package com.prilaren.camcorder.edit.vm

import com.prilaren.camcorder.model.camera.AnalogCamera

class CameraLookup {

    suspend operator fun invoke(
        cameraId: String,
        cameraList: List<AnalogCamera>
    ): AnalogCamera {
        val camera = cameraList.firstOrNull { it.id == cameraId }
        val value = camera ?: AnalogCamera.defaultCamera
        return value
    }
}
