/*
 * Handles the preview delete button by reading the selected camera and frame ids and logging
 * delete events tagged with them. It then opens a confirm dialog whose binder gets those ids and
 * the fragment.
 */
package com.prilaren.camcorder.project.frag

import android.view.View
import com.prilaren.camcorder.dialog.ConfirmDialog
import analytics.EventLogger

class PreviewDeleteClickListener(
    private val fragment: ProjectPreviewFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Both casts throw if the selected id is null.
        val essentialCamera = fragment.previewVm.selectedCameraId.value as String
        val border = fragment.previewVm.selectedFrameId.value as String
        EventLogger.logEvent("预览页_删除")
        EventLogger.logEvent("预览页_删除_相机$essentialCamera")
        EventLogger.logStatEvent("预览页_删除_边框$border")

        ConfirmDialog(
            fragment.requireActivity(),
            DeleteConfirmBinder(essentialCamera, border, fragment)
        ).show()
    }
}
