/*
 * Opens the album only while the slide camera has room for more media. At or above the limit it
 * shows a toast stating the allowed min and max instead.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.forceAddFolderLocker
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import java.util.Locale

class MediaCountValidator(private val fragment: ImportPhotoCameraFragment) : Action {

    override fun invoke() {
        // Does nothing unless the current camera is a SlideCamera.
        val slideCamera = fragment.cameraVM.analogCameraFlow.value as? SlideCamera ?: return
        val minMediaCnt = slideCamera.minMediaCnt
        val maxMediaCnt = slideCamera.maxMediaCnt

        // The check is strict: with maxMediaCnt 10, nine paths still open the album and ten show
        // the hint.
        if (fragment.cameraVM.mediaPathFlow.value.size < maxMediaCnt) {
            forceAddFolderLocker("slide_导入")
            fragment.openAlbum()
        } else {
            // Locale.US keeps the digits ASCII whatever the device locale. minMediaCnt is passed
            // before maxMediaCnt.
            val hintString = String.format(Locale.US, fragment.requireContext().getString(R.string.slide_import_valid_cnt_hint), minMediaCnt, maxMediaCnt)
            fragment.showToast(hintString)
        }
    }
}
