/*
 * Reports the current camera's maxMediaCnt when that camera is a SlideCamera.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import com.prilaren.camcorder.model.camera.SlideCamera

class MaxMediaCountProvider(private val fragment: ImportPhotoCameraFragment) : Action {

    override fun invoke(): Int {
        // as? yields null for any other camera or for a null value, so the count falls back to 0.
        return (fragment.cameraVM.analogCameraFlow.value as? SlideCamera)?.maxMediaCnt ?: 0
    }
}
