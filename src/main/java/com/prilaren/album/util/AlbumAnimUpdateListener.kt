/*
 * Animator listener that applies each frame to one view, either through margins or through alpha.
 */
package com.prilaren.album.util

import android.animation.ValueAnimator
import android.view.View

class AlbumAnimUpdateListener(@JvmField val view: View, @JvmField val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> AlbumAnimUtil.updateMargin(animation, view)
            // Mode 1 uses the animated value as alpha; other modes use 1 minus it, so 0.25 gives
            // 0.75.
            1 -> view.alpha = (animation.animatedValue as Float).toFloat()
            else -> view.alpha = ((animation.animatedValue as Float).toFloat() - 1f) / -1f
        }
    }
}
