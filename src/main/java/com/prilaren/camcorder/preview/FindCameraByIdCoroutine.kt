/*
 * Returns the first camera whose id matches, or the default camera when none matches or the list
 * is empty.
 */
package com.prilaren.camcorder.preview

import com.prilaren.camcorder.model.camera.AnalogCamera

class FindCameraByIdCoroutine {
    suspend fun invoke(id: String, list: List<AnalogCamera>): AnalogCamera {
        return list.firstOrNull { it.id == id } ?: AnalogCamera.getDefaultCamera()
    }
}
