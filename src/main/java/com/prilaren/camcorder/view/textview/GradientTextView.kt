/*
 * Fills its text with a linear gradient whose end points are fractions of the view's width and
 * height. The shader is rebuilt in onDraw only when the size differs from the last build, so later
 * changes to gradientLineInfo, colorInfo or positionInfo take effect only after the size changes.
 */
package com.prilaren.camcorder.view.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

class GradientTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FontTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These are the stop positions for colorInfo; null spreads the colors evenly, and otherwise
     * the array must match colorInfo in length.
     */
    var positionInfo: FloatArray? = null

    private var lastWidth = -1
    private var lastHeight = -1

    // 渐变线起止点，按宽高比例：x0, y0, x1, y1
    var gradientLineInfo: FloatArray = floatArrayOf(0f, 0f, 0f, 1f)
    var colorInfo = intArrayOf(0xFFFFF0DA.toInt(), 0xFFFFBF2B.toInt())

    override fun onDraw(canvas: Canvas) {
        if (lastWidth != width || lastHeight != height) {
            // With the default line on a 200×50 view, the gradient runs from (0, 0) to (0, 50),
            // top to bottom.
            val textShader = LinearGradient(
                gradientLineInfo[0] * width, gradientLineInfo[1] * height,
                gradientLineInfo[2] * width, gradientLineInfo[3] * height,
                colorInfo,
                positionInfo,
                Shader.TileMode.CLAMP
            )
            paint.shader = textShader

            lastWidth = width
            lastHeight = height
        }
        super.onDraw(canvas)
    }
}
