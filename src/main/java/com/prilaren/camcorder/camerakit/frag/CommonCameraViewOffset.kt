/*
 * Uses the same scheme as the default offset but with negative margins, so the plain case shifts
 * the view left and up. The 90 and 270 branches place the rotated box against the parent's edges.
 */
package com.prilaren.camcorder.camerakit.frag

import android.view.View
import android.view.ViewGroup
import com.prilaren.camcorder.helper.ui.ViewState
import com.google.common.primitives.a_2

internal object CommonCameraViewOffset : (View, Int) -> ViewState {

    // Places the view at a fixed dp offset, mirrored into the parent for 90/270 degree rotations.
    override fun invoke(p1: View, p2: Int): ViewState {
        val sx = -a_2.r(12).toFloat()
        val sy = -a_2.r(14.75).toFloat()
        val w = p1.width
        val h = p1.height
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
                    // Here -sy and -sx are the positive margins, and this is the default 90
                    // formula negated. For example, w=100, h=40 and pw=1080 give translationX =
                    // -sy - 1010.
                    translationX = -(pw - (-sy + h / 2f) - w / 2f)
                    translationY = -(-sx + w / 2f - h / 2f)
                }
                270 -> {
                    translationX = (-sy + h / 2f) - w / 2f
                    translationY = -(ph - (-sx + w / 2f) - h / 2f)
                }
                else -> {
                    translationX = sx
                    translationY = sy
                }
            }
        }
    }
}
