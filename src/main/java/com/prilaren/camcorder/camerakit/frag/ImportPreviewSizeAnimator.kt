/*
 * Animator update listener that, like CameraPreviewSizeAnimator, interpolates ivRatioCover between
 * a start and a target size each frame, but changes only width and height and leaves the margins
 * as they are.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class ImportPreviewSizeAnimator(
    private val fragment: ImportPhotoCameraFragment,
    private val targetWidth: Int,
    private val startWidth: Int,
    private val targetHeight: Int,
    private val startHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // E.g. start 600, target 900, fraction 0.5 gives 750; toInt truncates any fraction of a
        // pixel.
        val newWidth = startWidth + (targetWidth - startWidth) * (animation.animatedValue as Float)
        val newHeight = startHeight + (targetHeight - startHeight) * (animation.animatedValue as Float)
        val previewView = fragment.viewBinding.ivRatioCover
        (previewView.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = newWidth.toInt()
            this.height = newHeight.toInt()
        }
        previewView.requestLayout()
    }
}
