package app.animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Offset must not equal 1f; offset 0.5 with value 0.75 gives alpha 0.5.
 */
class FadeUpdateListener(val view: View, val offset: Float): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // Maps the animated value from [offset, 1] onto an alpha of [0, 1]
        view.alpha = (value - offset)/(1f - offset)
    }
}
