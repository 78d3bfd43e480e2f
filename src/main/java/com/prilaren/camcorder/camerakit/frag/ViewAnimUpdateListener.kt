/*
 * Animates groups of views by offsetting each view's y from its lazyValue base by its distance and
 * fading its alpha as the animator's value runs.
 */
package com.prilaren.camcorder.camerakit.frag

import android.animation.ValueAnimator

internal class ViewAnimUpdateListener(
    val animBeans: Array<ArrayList<AnimBean>>,
    val animType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(p1: ValueAnimator) {
        when (animType) {
            // Slides the views away while fading them out.
            0 -> {
                // The animator must yield Floats. At 0.25, a bean with base 100 and distance 40
                // sits at y=110 with alpha 0.75.
                val progress = p1.animatedValue as Float
                animBeans.forEach { beans ->
                    beans.forEach { bean ->
                        bean.view.y = bean.lazyValue.value + bean.distance * progress
                        bean.view.alpha = 1f - progress
                    }
                }
            }
            // Slides the views back while fading them in.
            else -> {
                // Any animType other than 0 lands here.
                val progress = p1.animatedValue as Float
                animBeans.forEach { beans ->
                    beans.forEach { bean ->
                        bean.view.y = bean.lazyValue.value + bean.distance * (1 - progress)
                        bean.view.alpha = progress
                    }
                }
            }
        }
    }
}
