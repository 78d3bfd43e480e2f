/*
 * Animator listener for an aspect ratio change on the import camera, where mode sets its role.
 * With mode 0, the end of the animation rebuilds the camera view and restarts the preview. With
 * any other mode, the start of the animation disables capture and the ratio button, shows the
 * ratio cover, releases the camera view and applies ratioItem to the finder frame. Repeat and
 * cancel do nothing in either mode.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.camcorder.model.camera.CameraRatioItem

class RatioAnimatorListener(
    val fragment: ImportPhotoCameraFragment,
    val ratioItem: CameraRatioItem,
    val mode: Int,
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            0 -> {

            }
            else -> {

            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                fragment.createCameraView()
                fragment.restartPreview()
            }
            else -> {

            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> {

            }
            else -> {

            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            0 -> {

            }
            else -> {
                fragment.picture.isEnabled = false

                with(fragment.viewBinding) {
                    btnRatio.isEnabled = false
                    ivRatioCover.visibility = View.VISIBLE

                    fragment.releaseCameraView()

                    (fragment.finderFrame.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Builds the ConstraintLayout ratio string from the item's sides; for
                        // example, w 4 and h 3 give "4 : 3".
                        dimensionRatio = "${ratioItem.w} : ${ratioItem.h}"
                    }
                }
            }
        }
    }
}
