/*
 * Builds the rotation animation from its resource each time it is invoked and swaps in a linear
 * interpolator so the spin keeps a constant speed.
 */
package com.prilaren.camcorder.update

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.changpeng.oldreel.dv.R

class RotateAnimationProvider(private val dialog: CameraUpdateDialog) : Function0<Animation> {

    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(dialog.context, R.anim.anim_rotate).apply {
            interpolator = LinearInterpolator()
        }
    }
}
