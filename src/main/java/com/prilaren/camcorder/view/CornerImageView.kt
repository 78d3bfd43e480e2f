/*
 * Clips the image content of an AppCompatImageView to a rounded rectangle whose four corner radii
 * come from styled attributes or from clipCorner. onDraw rebuilds the path from the current size
 * on every draw, and applies a one-time rescale by width when a nonzero reference value was
 * supplied.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.prilaren.camcorder.R
import kotlin.math.abs

class CornerImageView : AppCompatImageView {

    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomRight = 0f
    private var radiusBottomLeft = 0f
    private var aspectRatio = 0f

    private val clipRect = RectF()
    private val clipPath = Path()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.attrIdsGroupB)
        val radiusCommon = a.getDimension(3, 0F)
        radiusTopLeft = a.getDimension(1, radiusCommon)
        radiusTopRight = a.getDimension(5, radiusCommon)
        radiusBottomRight = a.getDimension(4, radiusCommon)
        radiusBottomLeft = a.getDimension(0, radiusCommon)
        aspectRatio = a.getDimension(2, 0F)
        a.recycle()
    }

    var clipCorner: Float
        set(radius) {
            radiusTopLeft = radius
            radiusTopRight = radius
            radiusBottomRight = radius
            radiusBottomLeft = radius
            invalidate()
        }
        get() = radiusTopLeft

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // Scale the radii once against the current width, then drop the reference.
        if (!(abs(aspectRatio - 0F) < 1e-5F)) {
            // For example, a width of 540 over a reference of 270 doubles each radius.
            val scale: Float = width / aspectRatio
            radiusTopLeft *= scale
            radiusTopRight *= scale
            radiusBottomLeft *= scale
            radiusBottomRight *= scale
            aspectRatio = 0F
        }
        // The rectangle is rebuilt on every draw, so the clip follows size changes.
        clipRect[0F, 0F, width.toFloat()] = height.toFloat()
        val radii = floatArrayOf(radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft)
        clipPath.addRoundRect(clipRect, radii, Path.Direction.CW)
        // Save and restore bracket the clip so it covers only the image drawn by the superclass.
        // The background is drawn before onDraw and stays unclipped.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
