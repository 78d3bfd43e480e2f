/*
 * Animates a crop rectangle by blending startRect toward an end rectangle with the animator's
 * current value, creating a new RectF on every frame. kind picks the end rectangle and where the
 * result goes. With kind 0, owner must be a CropTouchHandler and its startRect is the end. target
 * must be an EditCropView, which receives the rectangle. Any other kind needs a plain RectF as the
 * end and an EditCropFragment whose editVM receives the rectangle.
 */
package com.prilaren.camcorder.edit

import android.animation.ValueAnimator
import android.graphics.RectF

import com.prilaren.camcorder.edit.fragment.CropGestureHandler
import com.prilaren.camcorder.edit.fragment.EditCropFragment

class CropRectAnimatorListener(
    val startRect: RectF,
    private val owner: Any,
    private val target: Any,
    private val kind: Int  // 0, 1
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * animatedValue must be a Float, or the cast throws. Each edge is start + (end - start) *
     * value, so a value of 0.5 moves a left edge from 0 toward 100 to 50.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // These casts smart-cast owner and target for the branch. A value of the wrong
                // type throws ClassCastException before anything is drawn.
                owner as CropTouchHandler
                target as EditCropView
                startRect.apply {
                    val l = this.left + (owner.startRect.left - this.left) * animation.animatedValue as Float
                    val t = this.top + (owner.startRect.top - this.top) * animation.animatedValue as Float
                    val r = this.right + (owner.startRect.right - this.right) * animation.animatedValue as Float
                    val b = this.bottom + (owner.startRect.bottom - this.bottom) * animation.animatedValue as Float

                    // setRect copies the values into the view's cropRect and invalidates it. The
                    // callback cast yields null when no callback is set, and throws if a different
                    // EditCropCallback is attached.
                    target.setRect(RectF(l, t, r, b))
                    (target.callback as CropGestureHandler?)?.let { it.fragment.editVM.setEnabled(false) }
                }
            }

            else -> {
                // Here the end rectangle is owner itself, not a field of it.
                owner as RectF
                target as EditCropFragment
                startRect.apply {
                    val l = this.left + (owner.left - this.left) * animation.animatedValue as Float
                    val t = this.top + (owner.top - this.top) * animation.animatedValue as Float
                    val r = this.right + (owner.right - this.right) * animation.animatedValue as Float
                    val b = this.bottom + (owner.bottom - this.bottom) * animation.animatedValue as Float

                    // The fragment gets each interpolated frame through its view model rather than
                    // through the view directly.
                    target.editVM.setCropRect(RectF(l, t, r, b), update = true)
                }
            }
        }
    }

}
