/*
 * Draws a horizontal ruler of tick marks that bend along a shallow arc, with every fifth tick in a
 * lighter colour, and sizes its own layout width to fit them. Setting viewWidth or count resizes
 * the view through updateWidth. onDraw reads the scroll offset of its grandparent view, so ticks
 * near the middle of the visible area sit highest and ticks toward either edge drop by up to
 * arcHeight.
 */
package com.prilaren.camcorder.camerakit.view.scroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.common.primitives.a_2

@StabilityInferred(parameters = 0)
class CameraWheelView(ctx: Context, atr: AttributeSet) : View(ctx, atr, 0, 0) {

    companion object {
        val tickSpacing = a_2.r(11)
        val strokeWidth = a_2.r(1.6)
        val tickLength = a_2.r(13)
    }

    var arcHeight = a_2.r(8)

    var viewWidth = 0
        set(value) {
            field = value
            updateWidth()
        }
    var count = 90
        set(value) {
            field = value
            updateWidth()
        }

    private val paint = Paint()

    init {
        paint.isDither = true
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth.toFloat()

        // Deferred with post because layoutParams is not yet assigned while the constructor runs,
        // and updateWidth writes to it.
        post {
            updateWidth()
        }
    }

    fun updateWidth() {
        // Adds viewWidth on top of the ticks' own span, since onDraw shifts every tick right by
        // viewWidth / 2; this leaves half a view width of room at each end.
        layoutParams.width = contentWidth + viewWidth
        invalidate()
    }

    val contentWidth: Int
        get() = count * tickSpacing + strokeWidth

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val scrollView = parent?.parent as? View
        val scrollX = scrollView?.scrollX ?: 0

        // The range is inclusive, so count 90 draws 91 ticks, which fills the count * tickSpacing
        // span that contentWidth reserves.
        for (i in 0..count) {
            val majorMark = i % 5 == 0

            val x = strokeWidth / 2f + i * tickSpacing + viewWidth / 2f
            val width = viewWidth.toDouble()
            // Ticks sit on a circular arc spanning the view width with arcHeight as its height; rr is the radius.
            val r = (width / 2f) * (width / 2f) + arcHeight * arcHeight
            val rr = r / (2f * arcHeight)
            val a = width / 2f
            val dg = kotlin.math.acos(a / rr)
            val distRatio = (x - scrollX) / viewWidth.toDouble()
            // The angle runs from dg at the left edge of the visible area to PI - dg at the right
            // edge. At the centre, sin is 1 and y is 0; at both edges, y reaches arcHeight.
            val angle = (kotlin.math.PI - 2f * dg) * distRatio + dg
            val y = rr - kotlin.math.sin(angle) * rr
            val startY = y.toFloat()

            if (majorMark) {
                paint.color = Color.parseColor("#B1B2B9")
            } else {
                paint.color = Color.parseColor("#4F5361")
            }
            canvas.drawLine(x, startY, x, startY + tickLength, paint)
        }
    }
}
