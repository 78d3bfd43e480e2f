/*
 * Handles the export tap on the import-photo camera. If the chosen media count fits the slide
 * camera's range, it logs an event and navigates to the slide export screen. Otherwise it shows a
 * toast with the allowed range.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.util.ktx.navigateByDirections
import java.util.Locale

class ExportClickListener(
    private val fragment: ImportPhotoCameraFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val paths = fragment.cameraVM.mediaPathFlow.value
        val camera = fragment.cameraVM.analogCameraFlow.value as? SlideCamera
        // Both bounds are inclusive: with min 3 and max 10, three or ten items export and two
        // shows the hint. A camera that is not a SlideCamera makes the tap do nothing.
        if (camera != null && paths.size in camera.minMediaCnt..camera.maxMediaCnt) {
            EventLogger.logEvent("slide_渲染")
            fragment.findNavController().navigateByDirections(
                ActionOnlyNavDirections(R.id.action_emptyFragment_to_slideCameraExportFragment)
            )
        } else if (camera != null) {
            // Formatting with Locale.US keeps the two counts in ASCII digits whatever the device
            // locale is.
            fragment.showToast(
                String.format(
                    Locale.US,
                    fragment.requireContext().getString(R.string.slide_import_valid_cnt_hint),
                    camera.minMediaCnt,
                    camera.maxMediaCnt
                )
            )
        }
    }
}
