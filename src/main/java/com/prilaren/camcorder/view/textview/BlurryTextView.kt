package com.prilaren.camcorder.view.textview

import android.graphics.Canvas

class BlurryTextView protected constructor() : FontTextView(null!!, null) {
    override fun onDraw(canvas: Canvas) {
        canvas.run {
            drawText(text.toString(), -10f, this@BlurryTextView.height.toFloat(), null)
        }
        // The normal pass runs afterwards, so it paints over the offset copy.
        super.onDraw(canvas)
    }
}
