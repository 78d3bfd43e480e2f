/*
 * Click handler for a view: when e_2.r() returns true it logs an event and switches the fragment's
 * cameraVM page to CameraMode.CAMERA; otherwise it shows a NoPermissionDialog for
 * PermissionType.CAMERA.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger
import android.view.View
import com.prilaren.camcorder.camerakit.vm.CameraMode
import com.prilaren.camcorder.dialog.NoPermissionDialog
import permission.PermissionType

class CameraButtonClickListener(
    private val fragment: ImportPhotoCameraFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (com.bumptech.glide.e_2.r()) {
            EventLogger.log("slide_\u62cd\u6444")
            fragment.cameraVM.setPage(CameraMode.CAMERA)
        } else {
            // 没有相机权限时弹出提示
            NoPermissionDialog(fragment.requireContext(), PermissionType.CAMERA).show()
        }
    }
}
