/*
 * Draws the text once more before the normal TextView pass, shifted 10 px left with its baseline
 * on the view's bottom edge, using the same paint.
 */
package com.prilaren.camcorder.view.textview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class BlurryTextView(context: Context, attrs: AttributeSet?) : FontTextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        canvas.run {
            drawText(text.toString(), -10f, this@BlurryTextView.height.toFloat(), paint)
        }
        super.onDraw(canvas)
    }
}
