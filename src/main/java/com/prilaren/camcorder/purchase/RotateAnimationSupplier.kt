/*
 * Loads a new anim_rotate animation from the dialog's context on each call and sets a
 * LinearInterpolator on it, so the rotation runs at constant speed.
 */
package com.prilaren.camcorder.purchase

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.changpeng.oldreel.dv.R

internal class RotateAnimationSupplier(private val dialog: PurchaseDialog) : () -> Animation {
    override fun invoke(): Animation {
        return AnimationUtils.loadAnimation(dialog.context, R.anim.anim_rotate).apply {
            // Set after loading, so it replaces any interpolator defined in the resource.
            interpolator = LinearInterpolator()
        }
    }
}
