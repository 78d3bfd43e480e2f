/*
 * Update listener that moves the panel's bottom area from panel.panelHeight back to 0 as the
 * animated float runs from 0 to 1.
 */
package com.prilaren.camcorder.camerakit.frame.view

import android.animation.ValueAnimator

class PanelHideAnimatorListener(
    private val panel: FramePanel
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // 从 panelHeight 位移回 0
        val endPosition = 0f
        val startPosition = panel.panelHeight
        // At fraction 0.25 with panelHeight 318, translationY is 238.5.
        val value = (endPosition - startPosition) * fraction + startPosition
        panel.binding.clBottomArea.translationY = value
    }
}
