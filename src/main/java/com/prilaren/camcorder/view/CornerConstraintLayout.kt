/*
 * Clips every child of a ConstraintLayout to a rectangle with four separately rounded corners.
 * Radii come from styled attributes, where one shared value fills any corner left unset, or from
 * clipCorner, which sets all four at once. When a nonzero reference value is given, the first
 * dispatchDraw multiplies each radius by width over that value.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilaren.camcorder.R
import kotlin.math.abs

class CornerConstraintLayout : ConstraintLayout {

    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomRight = 0f
    private var radiusBottomLeft = 0f
    private var aspectRatio = 0f

    private val clipRect = RectF()
    private val clipPath = Path()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.attrIdsGroupB)
        // Shared radius used as the default for each corner read below, or 0 when absent.
        val radiusCommon = a.getDimension(3, 0F)
        radiusTopLeft = a.getDimension(1, radiusCommon)
        radiusTopRight = a.getDimension(5, radiusCommon)
        radiusBottomRight = a.getDimension(4, radiusCommon)
        radiusBottomLeft = a.getDimension(0, radiusCommon)
        aspectRatio = a.getDimension(2, 0F)
        a.recycle()
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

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
        // Eight values, an x and y radius per corner, in the top-left, top-right, bottom-right,
        // bottom-left order that addRoundRect expects.
        val radii = floatArrayOf(radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft)
        clipPath.addRoundRect(clipRect, radii, android.graphics.Path.Direction.CW)
            canvas.clipPath(clipPath, Region.Op.INTERSECT)
        super.dispatchDraw(canvas)
    }
}
