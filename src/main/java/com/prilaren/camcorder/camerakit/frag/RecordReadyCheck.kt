/*
 * Returns true only when the first flag is true, cameraState is 0, and isFlashOn() also reports
 * true.
 */
package com.prilaren.camcorder.camerakit.frag

class RecordReadyCheck(private val fragment: CameraFragment) {
    suspend operator fun invoke(recording: Boolean, cameraState: Int): Boolean {
        return recording && cameraState == 0 && fragment.recordStateVM.isFlashOn()
    }
}
