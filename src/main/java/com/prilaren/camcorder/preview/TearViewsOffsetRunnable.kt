/*
 * Puts the two tear labels at a shared top margin taken from an offset, then shows them. The first
 * label's height is read at run time, so it is only meaningful after layout.
 */
package com.prilaren.camcorder.preview

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.common.primitives.a_2
import com.prilaren.utils.ScreenUtils

class TearViewsOffsetRunnable(
    private val fragment: CameraPreviewFragment,
    private val topOffset: Float
) : Runnable {
    override fun run() {
        val viewHeight = fragment.binding.textTear1.height
        // Subtracting the height puts the label's bottom at the offset. For example, offset 500.7
        // and height 40 give a margin of 460.
        val topMargin = topOffset.toInt() - viewHeight

        // Clamp so the labels stay within the screen height
        val adjustedMargin = if (topMargin + viewHeight >=
            ScreenUtils.getScreenHeight() - a_2.r(10) - a_2.r(42)
        ) {
            ScreenUtils.getScreenHeight() - viewHeight - a_2.r(10) - a_2.r(42)
        } else {
            topMargin
        }

        val lpTop = fragment.binding.textTear1.layoutParams as ConstraintLayout.LayoutParams
        lpTop.topMargin = adjustedMargin
        fragment.binding.textTear1.layoutParams = lpTop

        // The second label copies the margin so both stay aligned.
        val lpMirror = fragment.binding.textTear2.layoutParams as ConstraintLayout.LayoutParams
        lpMirror.topMargin = adjustedMargin
        fragment.binding.textTear2.layoutParams = lpMirror

        // The labels become visible only after both margins are applied.
        fragment.binding.textTear1.visibility = View.VISIBLE
        fragment.binding.textTear2.visibility = View.VISIBLE
    }
}
