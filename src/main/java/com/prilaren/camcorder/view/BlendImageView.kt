/*
 * Draws the normal image, then masks it with an optional drawable so the image stays visible only
 * where that drawable has opaque pixels. The mask comes from a styled attribute or from
 * setBlendSrc, and onDraw composites it through the paint built once in the constructor.
 */
package com.prilaren.camcorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.prilaren.camcorder.R

class BlendImageView : androidx.appcompat.widget.AppCompatImageView {

    /**
     * Mask drawable; when null, onDraw shows the image unmasked.
     */
    private var blendSrc: Drawable? = null
    private val blendPaint: Paint

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.attrIdsSingle, 0, 0)
        blendSrc = a.getDrawable(0)
        a.recycle()

        blendPaint = Paint()
        blendPaint.isDither = true
        blendPaint.isAntiAlias = true
        blendPaint.xfermode = getBlendMode()
    }

    // Keeps the image only where the blend source is drawn.
    private fun getBlendMode(): Xfermode {
        return PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun onDraw(canvas: Canvas) {
        // The outer layer holds only this view's pixels, so the destination-in step erases parts
        // of the image and never what the parent drew underneath.
        val saveCount: Int = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        if (blendSrc != null) {
            // The mask goes into its own layer, stretched over the whole view; restoring that
            // layer composites it through blendPaint onto the image layer below.
            val saveMaskCount: Int = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), blendPaint)
            blendSrc!!.setBounds(0, 0, width, height)
            blendSrc!!.draw(canvas)
            canvas.restoreToCount(saveMaskCount)
        }
        canvas.restoreToCount(saveCount)
    }

    fun setBlendSrc(drawable: Drawable?) {
        blendSrc = drawable
    }
}
