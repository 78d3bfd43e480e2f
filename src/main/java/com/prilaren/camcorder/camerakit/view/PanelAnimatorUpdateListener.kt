/*
 * Updates the panel on each animation frame from the animator's Float value. Mode 0 sets the
 * bgView alpha to 1 − value, and any other mode sets it to the value itself. Both set the
 * container's translationY through e_2.b, with panelHeight and 0 in opposite order.
 */
package com.prilaren.camcorder.camerakit.view

import android.animation.ValueAnimator
import android.support.v4.media.e_2

class PanelAnimatorUpdateListener(private val panel: CameraPanel, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val factor = animation.animatedValue as Float
                panel.binding.panelContainer.translationY = e_2.b(panel.panelHeight, 0f, factor, 0f)
                panel.binding.bgView.alpha = 1 - factor
            }
            else -> {
                val factor = animation.animatedValue as Float
                val height = panel.panelHeight
                panel.binding.panelContainer.translationY = e_2.b(0f, height, factor, height)
                panel.binding.bgView.alpha = factor
            }
        }
    }
}
