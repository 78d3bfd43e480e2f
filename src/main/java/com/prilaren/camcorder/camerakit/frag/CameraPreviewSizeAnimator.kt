/*
 * Update listener that, on each animation frame, sets ivRatioCover's size to a point between a
 * start size and a target size, and reapplies the fixed top and bottom margins given at
 * construction.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class CameraPreviewSizeAnimator(
    private val fragment: CommonCameraFragment,
    private val targetWidth: Int,
    private val startWidth: Int,
    private val targetHeight: Int,
    private val startHeight: Int,
    private val topMargin: Int,
    private val bottomMargin: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float, which holds for ValueAnimator.ofFloat; e.g. start 1000,
        // target 800, fraction 0.25 gives 1000 + (-200 × 0.25) = 950.
        val newWidth = startWidth + (targetWidth - startWidth) * (animation.animatedValue as Float)
        val newHeight = startHeight + (targetHeight - startHeight) * (animation.animatedValue as Float)
        val thumbnailImage = fragment.viewBinding.ivRatioCover
        (thumbnailImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.width = newWidth.toInt()
            this.height = newHeight.toInt()
            // The this@ qualifier is needed because LayoutParams has its own topMargin, and
            // without it the line would assign the field to itself.
            this.topMargin = this@CameraPreviewSizeAnimator.topMargin
            this.bottomMargin = this@CameraPreviewSizeAnimator.bottomMargin
        }
        thumbnailImage.requestLayout()
    }
}
