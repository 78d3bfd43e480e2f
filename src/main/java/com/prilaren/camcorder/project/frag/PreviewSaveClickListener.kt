/*
 * Handles the preview save button by logging save events tagged with the selected camera and frame
 * ids, then going to the saving dialog with the ids of the preview projects. If e_2.w() returns
 * false, storage permission is requested first, and StorageGrantSaveCallback opens that same
 * dialog only if access is granted.
 */
package com.prilaren.camcorder.project.frag

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.ProjectIdMapper
import com.prilaren.camcorder.util.ktx.navigateByDirections
import permission.PermissionType
import analytics.EventLogger

class PreviewSaveClickListener(
    private val fragment: ProjectPreviewFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val essentialCamera = fragment.previewVm.selectedCameraId.value as String
        val border = fragment.previewVm.selectedFrameId.value as String
        EventLogger.logEvent("预览页_保存")
        EventLogger.logEvent("预览页_保存$essentialCamera")
        EventLogger.logStatEvent("预览页_保存_边框$border")

        // When this check fails, navigation waits for the permission result instead of happening
        // here.
        if (!e_2.w()) {
            fragment.requestPermission(
                PermissionType.READ_AND_WRITE_STORAGE,
                StorageGrantSaveCallback(fragment)
            )
        } else {
            fragment.findNavController().navigateByDirections(
                ProjectPreviewFragmentDirections.actionProjectPreviewFragmentToPreviewSavingDialog(
                    ProjectIdMapper.toIds(fragment.previewProjects).toLongArray()
                )
            )
        }
    }
}
