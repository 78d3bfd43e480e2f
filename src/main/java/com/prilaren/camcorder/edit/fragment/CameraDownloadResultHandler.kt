/*
 * Handles the end of a camera download on the edit panel: it refreshes that camera's list item,
 * then applies the camera if it is still the selected one, or shows a network error toast on
 * failure.
 */
package com.prilaren.camcorder.edit.fragment

import android.app.Activity

import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.model.camera.AnalogCamera
import kotlinx.coroutines.CoroutineScope

class CameraDownloadResultHandler(
    private val panel: EditCameraPanel,
    private val camera: AnalogCamera,
    private val downloadSuccess: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val activity = panel.context as Activity
        // Stops before touching any views once the hosting activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        panel.cameraAdapter.refreshCameraItem(camera, 1)
        if (downloadSuccess) {
            if (panel.currentCamera == camera) {
                panel.applyCamera(camera)
            }
        } else {
            panel.showToast(panel.getString(R.string.network_error))
        }
    }

}
