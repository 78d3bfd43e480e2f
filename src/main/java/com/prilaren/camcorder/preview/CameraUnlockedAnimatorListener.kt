package com.prilaren.camcorder.preview

import android.animation.ValueAnimator

/**
 * Worked example: scaledHeight 800 and animatedValue 0.25 put content at 600 in mode 0 and at 200
 * otherwise.
 */
class CameraUnlockedAnimatorListener(
    private val fragment: CameraUnlockedFragment,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    // Mode 0 slides the content in from scaledHeight to 0, any other mode slides it out from 0 to scaledHeight.
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> fragment.binding.clBottomArea.translationY = (1f - animator.animatedValue as Float) * fragment.scaledHeight
            else -> fragment.binding.clBottomArea.translationY = fragment.scaledHeight * (animator.animatedValue as Float)
        }
    }
}
