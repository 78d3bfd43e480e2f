/*
 * Builds a fresh rotation animation for the redeem dialog on each call, loaded from the
 * anim_rotate resource.
 */
package com.prilaren.camcorder.setting

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.changpeng.oldreel.dv.R

class RedeemRotateAnimationProvider(private val dialog: RedeemDialog) : () -> Animation {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(
            dialog.context,
            R.anim.anim_rotate
        ).apply {
            // A linear interpolator keeps the rotation at constant speed, with no easing in or
            // out.
            interpolator = LinearInterpolator()
        }
    }
}
