/*
 * Looks up the thumbnail for the camera currently held by the fragment's view model, under the
 * path thumb/camera/ followed by the camera's thumb value.
 */
package com.prilaren.camcorder.camerakit.frag

import android.graphics.Bitmap
import com.prilaren.camcorder.model.camera.AnalogCamera

class CameraThumbLoader(
    private val fragment: CameraFragment,
) {

    suspend fun load(): Bitmap? {
        // The cast throws if the flow's value is null or not an AnalogCamera, so a camera must be
        // selected before load is called.
        val camera = fragment.cameraVM.analogCameraFlow.value as AnalogCamera
        val cameraThumbPath = "thumb/camera/" + camera.thumb
        val cameraThumb = com.google.common.primitives.a_2.l(cameraThumbPath)
        return cameraThumb
    }
}
