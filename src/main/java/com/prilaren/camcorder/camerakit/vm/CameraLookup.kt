/*
 * Finds the camera in the list whose id matches the given id. It returns the first match, or the
 * shared default camera when none matches.
 */
package com.prilaren.camcorder.camerakit.vm

import android.util.Log
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.camera.Trial

internal class CameraLookup {
    suspend operator fun invoke(
        id: String,
        cameraList: List<AnalogCamera>,
        cameraFrameMap: Map<String, Trial>,
    ): AnalogCamera {
        Log.e("TAG", "camera list size: $id ${cameraList.size}")
        return run {
            for (camera in cameraList) {
                if (camera.id == id) {
                    return@run camera
                }
            }
            // Reached when the list is empty or no id matches.
            AnalogCamera.defaultCamera
        }
    }
}
