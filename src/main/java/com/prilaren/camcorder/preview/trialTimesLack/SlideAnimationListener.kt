/*
 * Animator update listener that interpolates clBottomArea's translationY between 0 and the
 * fragment's cardHeight; animatedValue must be a Float.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import android.animation.ValueAnimator

class SlideAnimationListener(
    private val fragment: BaseTrialTimesLackFragment,
    private val direction: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // 0 moves the card from cardHeight back to 0, anything else from 0 to cardHeight
        when (direction) {
            // With cardHeight 600 and value 0.25, direction 0 yields 450 and any other direction
            // yields 150.
            0 -> fragment.binding.clBottomArea.translationY =
                (0f - fragment.cardHeight) * value + fragment.cardHeight

            else -> fragment.binding.clBottomArea.translationY =
                (fragment.cardHeight - 0f) * value + 0f
        }
    }
}
