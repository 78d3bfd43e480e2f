/*
 * Loads the anim_rotate resource as a new Animation on each call and swaps its interpolator for a
 * LinearInterpolator, so every cycle runs at constant speed.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.changpeng.oldreel.dv.R

class RotateAnimationSupplier(private val context: Context) : () -> Animation {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.anim_rotate).apply {
            interpolator = LinearInterpolator()
        }
    }
}
