/*
 * Switches the finder's aspect ratio around an animation. With a non-zero mode, the start handler
 * disables picture and the flash button, shows the ratio cover and hides the overlays. It then
 * releases the camera view, applies the new ratio and bottom margin, and posts a
 * CommonCameraUpdater. With mode 0, the end handler shows the overlays again with the item's
 * camera image, recreates the camera view and restarts the preview.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.ads.yy
import com.prilaren.camcorder.model.camera.CameraRatioItem
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.ScreenUtils

/**
 * 转镜比例动画listener：mode 0 处理动画结束，其余mode处理动画开始
 */
class RatioAnimatorListener2(private val fragment: CommonCameraFragment, private val item: CameraRatioItem, private val mode: Int) : Animator.AnimatorListener {
    /**
     * Repeat and cancel are ignored. A cancelled Animator still calls onAnimationEnd, so the mode
     * 0 restore also runs on cancel.
     */
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {
        if (mode == 0) return

        fragment.picture.isEnabled = false
        fragment.viewBinding.run {
            btnFlashMode.isEnabled = false
            ivRatioCover.visibility = View.VISIBLE
            llRecordCountingSet.visibility = View.INVISIBLE
            ivCam.visibility = View.INVISIBLE
            ivFrameOn.visibility = View.INVISIBLE
        }
        // The camera view is released before the finder's layout params change. It is recreated
        // only in the mode 0 end handler.
        fragment.releaseCameraView()
        fragment.viewBinding.run {
            val lp = finderFrame.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = "${item.w} : ${item.h}"
            // Compares the string just built, spaces included. A 9 by 16 item gives "9 : 16" and
            // base 7, while a 3 by 4 item gives 42. The base and the screen width scale are passed
            // to yy.a.
            lp.bottomMargin = yy.a(if (lp.dimensionRatio == "9 : 16") 7 else 42, ScreenUtils.getWidthScale())
            // Posting queues CommonCameraUpdater mode 14 on the view's message queue, so it runs
            // after this callback returns.
            finderFrame.post(CommonCameraUpdater(fragment, 14))
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (mode == 0) {
            fragment.viewBinding.run {
                llRecordCountingSet.visibility = View.VISIBLE
                ivCam.setImageResource(item.bgCamResId)
                ivCam.visibility = View.VISIBLE
                // The frame overlay stays hidden when the selected frame id equals
                // CameraFrame.noneFrame's id.
                ivFrameOn.visibility = if (fragment.cameraVM.availableCameras.value.id == CameraFrame.noneFrame.id) View.INVISIBLE else View.VISIBLE
            }
            // The preview restarts only after the camera view has been recreated.
            fragment.createCameraView()
            fragment.restartPreview()
        }
    }
}
