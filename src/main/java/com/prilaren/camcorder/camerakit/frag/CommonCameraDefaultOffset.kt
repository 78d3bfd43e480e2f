/*
 * Builds a ViewState that keeps a view a fixed margin from a parent corner. For 90 and 270 degrees
 * it also rotates the view and corrects for the swapped width and height.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import android.view.ViewGroup
import com.prilaren.camcorder.helper.ui.ViewState
import com.google.common.primitives.a_2

internal object CommonCameraDefaultOffset : (View, Int) -> ViewState {
    // Places the view at a fixed dp offset, mirrored into the parent for 90/270 degree rotations.
    override fun invoke(p1: View, p2: Int): ViewState {
        val margin: Number = 20
        val sx = a_2.r(margin).toFloat()
        val sy = a_2.r(margin).toFloat()
        val w = p1.width
        val h = p1.height
        // If there is no ViewGroup parent, only the plain offset is returned and no rotation is
        // set.
        val parent = p1.parent as? ViewGroup ?: return ViewState().apply {
            translationX = sx
            translationY = sy
        }
        val pw = parent.width
        val ph = parent.height
        return ViewState().apply {
            rotation = (p2 % 360).toFloat()
            when (p2) {
                90 -> {
                    // Rotating about the center makes the visible box h wide and w tall, and this
                    // places its right edge at pw - sy from the laid-out left. For example, w=100,
                    // h=40 and pw=1080 give 1010 - sy.
                    translationX = (pw - sy) - h / 2f - w / 2f
                    translationY = sx + w / 2f - h / 2f
                }
                270 -> {
                    translationX = sy + h / 2f - w / 2f
                    translationY = (ph - sx) - w / 2f - h / 2f
                }
                else -> {
                    translationX = sx
                    translationY = sy
                }
            }
        }
    }
}
