/*
 * Handles the import tap: it ignores taps while loading, switches to the import page when
 * canRecordSlide allows it, and otherwise shows a toast with the slide camera's allowed media
 * count range.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.camerakit.vm.CameraMode
import com.prilaren.camcorder.model.camera.SlideCamera
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import java.util.Locale

class ImportPhotoClickHandler(private val fragment: ImportPhotoCameraFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (fragment.cameraVM.isLoading.value) {
            return
        }
        // pendingMedia is cleared before the page change, so the import page is entered with an
        // empty pending collection.
        if (fragment.cameraVM.canRecordSlide()) {
            fragment.cameraVM.pendingMedia.clear()
            fragment.cameraVM.setPage(CameraMode.IMPORT)
            return
        }
        // If the current analog camera is not a SlideCamera, the tap is silently ignored.
        val slideCamera = fragment.cameraVM.analogCameraFlow.value as? SlideCamera
        if (slideCamera == null) return
        val arr = arrayOf<Any>(slideCamera.minMediaCnt, slideCamera.maxMediaCnt)
        val locale = Locale.US
        val text = fragment.requireContext().getString(R.string.slide_import_valid_cnt_hint)
        // Locale.US keeps the number formatting fixed; minMediaCnt fills the first format argument
        // and maxMediaCnt the second.
        val format = String.format(locale, text, *arr)
        fragment.showToast(format)
    }
}
