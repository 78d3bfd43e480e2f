/*
 * Runnable whose action code selects one operation on ImportPhotoCameraFragment. The operations
 * cover opening the album, recording, applying the ratio, adding a captured photo path and front
 * flash. Others register rotated views, restart the preview, hide the capture mask or scroll a
 * photo list. Any code outside 0..10 falls to the else branch.
 */
package com.prilaren.camcorder.camerakit.frag

import androidx.core.view.isGone
import com.bumptech.glide.e_2
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.activity.camera.CameraActivity
import com.prilaren.camcorder.fragment.BaseFragment.Companion.showToast
import kotlinx.coroutines.flow.update
import java.io.File

class ImportPhotoActionRunnable(
    private val fragment: ImportPhotoCameraFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The album opens only when the host CameraActivity reports no visible nav bar;
                // requireActivity throws if the fragment is detached.
                if (!(fragment.requireActivity() as CameraActivity).hasNavBarVisible) fragment.openAlbum()
            }
            1 -> {
                // Same as action 0, with the extra requirement that e_2.w() is true.
                if (!(fragment.requireActivity() as CameraActivity).hasNavBarVisible && e_2.w()) fragment.openAlbum()
            }
            2 -> fragment.onRecordClicked()
            3 -> {
                fragment.applyRatio()
            }
            4 -> {
                // The path is added only if the file exists; otherwise a failure toast is shown
                // and the lists stay unchanged.
                if (File(fragment.currentPath).exists()) {
                    val vm = fragment.cameraVM
                    // Copying into a new ArrayList leaves the flow's current list unmodified, and
                    // the update sets a list one element longer.
                    val paths = ArrayList(vm.mediaPathFlow.value)
                    paths.add(fragment.currentPath)
                    vm.mediaPathList.update { paths }
                    // The result of tryEmit is not checked.
                    vm.mediaRequests.tryEmit(true)
                } else {
                    fragment.showToast(CamApp.appContext().getString(R.string.slide_shoot_photo_failed_toast))
                }
            }
            5 -> fragment.showFrontFlashlight()
            6 -> {
                // Ten controls are registered with addRotatedViews, while ivMarker goes through
                // addRotatableViews.
                fragment.uiRotateController.apply {
                    addRotatedViews(
                        fragment.viewBinding.btnGallery,
                        fragment.viewBinding.btnFlashMode,
                        fragment.viewBinding.btnSetting,
                        fragment.viewBinding.btnCameraFacing,
                        fragment.viewBinding.poseQuicklySelect,
                        fragment.viewBinding.cbHelplineSwitch,
                        fragment.viewBinding.btnPicture,
                        fragment.viewBinding.ratioIcon,
                        fragment.viewBinding.btnRatio,
                        fragment.viewBinding.gridLine
                    )
                    addRotatableViews(fragment.viewBinding.ivMarker)
                    addAnimations(
                        RatioIconUpdater(fragment, fragment.viewBinding.ratioIcon, GridLayoutParamsFactory)
                    )
                }
            }
            7 -> {
                // The capture result is cleared before the restart; action 8 restarts without
                // clearing it.
                fragment.updateCaptureResult(null)
                fragment.restartPreview()
            }
            8 -> {
                fragment.restartPreview()
            }
            9 -> fragment.viewBinding.ivCaptureMask.isGone = true
            // coerceAtLeast(0) keeps an empty adapter from scrolling to −1; e.g. 0 items give 0,
            // and 5 items give 4.
            10 -> fragment.viewBinding.rvImportImportedPhoto.smoothScrollToPosition((fragment.importPagePhotoAdapter.itemCount - 1).coerceAtLeast(0))
            else -> fragment.viewBinding.rvCameraImportedPhoto.smoothScrollToPosition((fragment.cameraVM.mediaPathFlow.value.size - 1).coerceAtLeast(0))
        }
    }
}
