/*
 * Shares the media item currently shown in the preview player after logging the share with the
 * selected camera and frame ids. Videos and images go through separate share calls on the same
 * helper, both using the item's local path.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import android.util.Log
import android.view.View
import app.json.VideoSessionHelper

class ShareClickHandler(private val fragment: ProjectPreviewFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val title = fragment.previewVm.selectedCameraId.value
        val border = fragment.previewVm.selectedFrameId.value
        EventLogger.log("预览页_分享")
        EventLogger.log("预览页_分享$title")
        EventLogger.logDebug("预览页_分享_边框$border")
        // A null item list or an out-of-range current index throws here, and the tap then ends
        // quietly without sharing.
        val previewItem = try {
            (fragment.previewVm.items.value)!![fragment.binding.playerView.getCurrentItem()]
        } catch (e: Exception) {
            return
        }
        // Share errors are logged; the click then does nothing.
        try {
            previewItem.let {
                when {
                    // 视频
                    it.isVideo -> {
                        VideoSessionHelper(fragment.requireActivity()).shareVideo(it.localPath)
                    }
                    // 图片
                    else -> {
                        VideoSessionHelper(fragment.requireActivity()).shareImage(it.localPath)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("ShareClickHandler", "share failed", e)
        }
    }
}
