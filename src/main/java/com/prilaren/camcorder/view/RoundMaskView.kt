/*
 * Draws a filled circle in the current color, centered in the view, with its diameter equal to the
 * shorter side; assigning color triggers a redraw.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class RoundMaskView : View {
    val paint: Paint

    var color: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        paint = Paint().apply {
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        // For a 200 x 100 view the radius is 50, so the circle touches the top and bottom edges
        // but not the sides.
        val radius = min(this.width, this.height) / 2f
        paint.color = color
        canvas.drawCircle(this.width / 2f, this.height / 2f, radius, paint)
    }
}
