/*
 * After a 500 ms pause, nudges the dialog's rlContent left and right for 500 ms. The new animator
 * is stored in the dialog's animator field, so onDestroyView can cancel it.
 */
package com.prilaren.camcorder.dialog

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import kotlinx.coroutines.delay

// Cancels any existing animator and replaces it with a new shake.
internal suspend fun RateStarDialog.shakeContent() {
    delay(500)
    animator?.cancel()
    // Nine keyframes give eight equal 62.5 ms steps: two swings of ±1 pixel in translationX.
    animator = ValueAnimator.ofFloat(0f, 1f, 0f, -1f, 0f, 1f, 0f, -1f, 0f).apply {
        addUpdateListener {
            val value = it.animatedValue as Float
            binding.rlContent.translationX = value
        }
        duration = 500L
        interpolator = LinearInterpolator()
        // doOnEnd also runs after a cancel, so the panel always returns to its resting position.
        doOnEnd {
            binding.rlContent.translationX = 0f
        }
        start()
    }
}
