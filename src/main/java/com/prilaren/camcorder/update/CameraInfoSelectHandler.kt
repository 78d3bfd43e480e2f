/*
 * Forwards each selected CameraInfo to the dialog's onCameraClick, passing true as the second
 * argument.
 */
package com.prilaren.camcorder.update

import com.prilaren.camcorder.model.update.CameraInfo

class CameraInfoSelectHandler(private val dialog: CameraUpdateDialog) : (CameraInfo) -> Unit {
    override fun invoke(cameraInfo: CameraInfo) {
        dialog.onCameraClick(cameraInfo, true)
    }
}
