/*
 * Handles a capture request on the slide camera. If the current analog camera is a SlideCamera
 * that still has room for more media, it logs an event and switches the page to CAMERA. Otherwise
 * it shows a hint that gives the allowed minimum and maximum count. It does nothing for any other
 * camera type.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.EventLogger
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.vm.CameraMode
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import java.util.Locale

class SlideCaptureAction(private val fragment: ImportPhotoCameraFragment) : Action {
    override fun invoke() {
        val camera = (fragment.cameraVM.analogCameraFlow.value as? SlideCamera) ?: return
        val min = camera.minMediaCnt
        val max = camera.maxMediaCnt
        // For example, with maxMediaCnt 5, four imported paths still allow capture, while five
        // paths show the hint.
        if (fragment.cameraVM.mediaPathFlow.value.size < max) {
            EventLogger.logEvent("slide_\u62cd\u6444")
            fragment.cameraVM.setPage(CameraMode.CAMERA)
        } else {
            val hint = fragment.requireContext().getString(R.string.slide_import_valid_cnt_hint)
                .format(Locale.US, min, max)
            fragment.showToast(hint)
        }
    }
}
