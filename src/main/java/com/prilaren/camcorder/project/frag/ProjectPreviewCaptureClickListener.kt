/*
 * Handles the capture-frame tap in the project preview. Unless the current item can be captured it
 * does nothing; otherwise it logs an analytics event, hides the capture guide and notifies the
 * player adapter's playing item with payload 104. CaptureFrameCoroutine then runs in the
 * fragment's lifecycleScope, either at once or only after a storage read/write permission request
 * succeeds.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import permission.PermissionType

internal class ProjectPreviewCaptureClickListener(
    private val fragment: ProjectPreviewFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!fragment.isCurrentItemCapturable()) return
        EventLogger.trackPreviewEvent("预览页_截取帧")
        fragment.hideCaptureGuide()
        val adapter = fragment.binding
            .playerView
            ._adapter
        adapter.notifyItemChanged(adapter.playingIndex, 104)
        fragment.checkPermission()
    }

    private fun ProjectPreviewFragment.checkPermission() {
        if (com.bumptech.glide.e_2.w()) {
            fragment.lifecycleScope.launch {
                CaptureFrameCoroutine(this@checkPermission)(this)
            }
        } else {
            requestPermission(PermissionType.READ_AND_WRITE_STORAGE) { success ->
                if (!success) return@requestPermission
                lifecycleScope.launch {
                    CaptureFrameCoroutine(this@checkPermission)(this)
                }
            }
        }
    }
}
