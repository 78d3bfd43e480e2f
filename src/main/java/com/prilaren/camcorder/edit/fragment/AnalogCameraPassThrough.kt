/*
 * Suspending operator that returns the given camera unchanged and ignores the time.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.model.camera.AnalogCamera

internal class AnalogCameraPassThrough {
    suspend operator fun invoke(time: Long, camera: AnalogCamera): AnalogCamera = camera
}
