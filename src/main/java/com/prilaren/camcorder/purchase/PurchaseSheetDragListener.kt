/*
 * Moves the dialog's action layer with the finger and settles it on release. It shares a float
 * holder with its creator, so the last pointer Y survives from one touch event to the next. Every
 * touch first stops any running slide animation, which is stored on the dialog, so a drag never
 * fights an animation. While the dialog is closing, touches are passed on unhandled.
 */
package com.prilaren.camcorder.purchase

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

// Drags the purchase sheet down; releasing it past half its height closes the dialog,
// otherwise it slides back to the top.
class PurchaseSheetDragListener(
    private val dialog: PurchaseDialog,
    private val lastY: Ref.FloatRef,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        dialog.apply {
            if (isClosing) {
                return@onTouch false
            }

            slideAnimator?.cancel()
            slideAnimator = null

            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // Zero marks that there is no previous point, so the first move after a
                    // release starts with a zero offset instead of jumping by the full raw Y.
                    if (lastY.element == 0f) {
                        lastY.element = event.rawY
                    }
                    val dragOff = event.rawY - lastY.element
                    val layerTranslateY = binding.actionLayer.translationY + dragOff
                    // Clamping at zero keeps the sheet from being dragged above its resting top.
                    binding.actionLayer.translationY = layerTranslateY.coerceAtLeast(0f)
                    lastY.element = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    lastY.element = 0f
                    // Example: a layer 800 px tall closes once it sits 400 px or more down, and at
                    // 399 px it slides back.
                    if (binding.actionLayer.translationY >= binding.actionLayer.height / 2f) {
                        animateClose()
                    } else {
                        slideAnimator?.cancel()
                        slideAnimator = null
                        val animator = ObjectAnimator.ofFloat(
                            binding.actionLayer,
                            "translationY",
                            binding.actionLayer.translationY,
                            0f
                        )
                        animator.duration = 300L
                        animator.start()
                        // The animator is kept on the dialog so the next touch can cancel it.
                        slideAnimator = animator
                    }
                }

                else -> {}
            }
            // Consuming every event, DOWN included, keeps the following MOVE and UP events coming
            // to this listener.
            return@onTouch true
        }
    }

}
