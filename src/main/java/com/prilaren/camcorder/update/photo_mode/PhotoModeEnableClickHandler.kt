/*
 * Click listener for the dialog's enable action. Only when the selected filter is 0, it saves
 * camera mode 1, for the current camera or, if that camera lacks photo-mode support, for the
 * default camera. In every case it then closes the dialog.
 */
package com.prilaren.camcorder.update.photo_mode

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.prilaren.camcorder.camerakit.vm.CameraVM
import com.prilaren.camcorder.model.camera.AnalogCamera

class PhotoModeEnableClickHandler(
    private val dialog: PhotoModeUpdateDialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Scoped to the host activity, so this is the CameraVM shared with other fragments of that
        // activity.
        val cameraVM: CameraVM by dialog.activityViewModels()

        var camera = cameraVM.analogCameraFlow.value
        if (cameraVM.selectedFilter.value == 0) {
            if (camera.supportPhotoMode) {
                CameraVM.saveCameraMode(camera, 1)
            } else {
                cameraVM.selectCamera(AnalogCamera.defaultCamera)
                // Read the flow again so saveCameraMode is given its value after selectCamera, not
                // the camera read before.
                camera = cameraVM.analogCameraFlow.value
                CameraVM.saveCameraMode(camera, 1)
            }
        }

        dialog.findNavController().navigateUp()
    }
}
