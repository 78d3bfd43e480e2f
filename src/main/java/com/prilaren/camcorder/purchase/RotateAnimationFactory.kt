/*
 * Each call loads a new rotate animation from resources in the dialog's context and swaps in a
 * linear interpolator, so the rotation turns at constant speed without easing.
 */
package com.prilaren.camcorder.purchase

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.changpeng.oldreel.dv.R

/**
 * Creates the linear rotation animation for DiscountRemindDialog.
 */
class RotateAnimationFactory(private val dialog: DiscountRemindDialog) : () -> Animation {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(dialog.context, R.anim.anim_rotate).apply {
            interpolator = LinearInterpolator()
        }
    }
}
