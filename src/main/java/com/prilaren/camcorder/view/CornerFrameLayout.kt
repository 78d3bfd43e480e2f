/*
 * Rounds the corners of a FrameLayout by clipping its children to a rounded rectangle on each
 * dispatchDraw. Per-corner radii are read once in the constructor, with a shared value filling any
 * corner not given, and clipCorner can replace all four together. A nonzero reference value
 * rescales the radii by width over that value, on the first draw only.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.widget.FrameLayout
import com.prilaren.camcorder.R
import kotlin.math.abs

class CornerFrameLayout : FrameLayout {

    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomRight = 0f
    private var radiusBottomLeft = 0f
    private var aspectRatio = 0f

    private val clipRect = RectF()
    private val clipPath = Path()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0, 0) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.attrIdsGroupB)
        val radiusCommon = a.getDimension(3, 0F)
        radiusTopLeft = a.getDimension(1, radiusCommon)
        radiusTopRight = a.getDimension(5, radiusCommon)
        radiusBottomRight = a.getDimension(4, radiusCommon)
        radiusBottomLeft = a.getDimension(0, radiusCommon)
        aspectRatio = a.getDimension(2, 0F)
        a.recycle()
    }

    /**
     * Writes one radius to all four corners and requests a redraw, while reading returns only the
     * top-left radius. If it is set before the first draw, the reference scaling still applies to
     * the new value.
     */
    var clipCorner: Float
        set(radius) {
            radiusTopLeft = radius
            radiusTopRight = radius
            radiusBottomRight = radius
            radiusBottomLeft = radius
            invalidate()
        }
        get() = radiusTopLeft

    override fun dispatchDraw(canvas: Canvas) {
        clipPath.reset()
        // Scale the radii once against the current width, then drop the reference.
        if (!(abs(aspectRatio - 0F) < 1e-5F)) {
            val scale: Float = width / aspectRatio
            radiusTopLeft *= scale
            radiusTopRight *= scale
            radiusBottomLeft *= scale
            radiusBottomRight *= scale
            aspectRatio = 0F
        }
        clipRect[0F, 0F, width.toFloat()] = height.toFloat()
        val radii = floatArrayOf(radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft)
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW)
            // The clip intersects with any clip already on the canvas, so children drawn next
            // cannot paint outside the rounded shape.
            canvas.clipPath(clipPath, Region.Op.INTERSECT)
        super.dispatchDraw(canvas)
    }
}
