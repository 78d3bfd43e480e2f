/*
 * Decides whether a camera is locked: true only when its id is found, that camera is marked pro,
 * and the unlock state is not pro.
 */
package com.prilaren.camcorder.preview

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.model.p.isPro

class ProCameraCheck {

    suspend operator fun invoke(cameraId: String, cameras: List<AnalogCamera>, unlockState: P): Boolean {
        // The last camera with a matching id wins
        val currentCamera = cameras.lastOrNull { it.id == cameraId }
        // An unknown id yields false, so missing cameras are never treated as locked.
        return currentCamera != null && currentCamera.pro && !unlockState.isPro()
    }
}
