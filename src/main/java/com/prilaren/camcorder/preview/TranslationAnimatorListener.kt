/*
 * Sets the slide panel's translationY on every animator frame. The value comes from e_2.b, which
 * gets the animated Float and the fragment's scaledHeight.
 */
package com.prilaren.camcorder.preview

import android.animation.ValueAnimator
import android.support.v4.media.e_2

class TranslationAnimatorListener(
    private val fragment: BaseRecordToUnlockFragment,
    val animationDirection: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.run {
            // Direction 0 passes scaledHeight as the second argument, and any other value passes
            // the arguments in the reverse order.
            when (animationDirection) {
                0 -> {
                    // The cast means the animator must produce Float values, for example
                    // ValueAnimator.ofFloat. Any other value type throws here.
                    val value = animation.animatedValue as Float
                    binding.slidePanel.translationY = e_2.b(0f, scaledHeight, value, scaledHeight)
                }
                else -> {
                    val value = animation.animatedValue as Float
                    binding.slidePanel.translationY = e_2.b(scaledHeight, 0f, value, 0f)
                }
            }
        }

    }
}
