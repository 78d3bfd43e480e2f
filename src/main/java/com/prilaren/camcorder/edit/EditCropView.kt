/*
 * Draws a crop overlay. It dims everything outside cropRect, outlines the rectangle with a
 * rule-of-thirds grid and puts a drawable at each corner. cropRect is the only geometry the
 * drawing reads. setRect copies a rectangle into it and requests a redraw, which is how
 * CropRectAnimatorListener pushes animation frames here. Touches reach a ViewTouchListener built
 * with this view, and touchHandler holds a CropTouchHandler bound to it. callback is read by the
 * animator listener, which casts it to CropGestureHandler to reach the fragment.
 */
package com.prilaren.camcorder.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.toColorInt

import com.android.billingclient.api.f0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.view.ViewTouchListener
import com.prilaren.camcorder.edit.vm.AspectRatio

@SuppressLint("ClickableViewAccessibility")
class EditCropView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    /**
     * Stays null until assigned; readers must handle that case.
     */
    var callback: EditCropCallback? = null

    /**
     * Not read in this file. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currRatio: AspectRatio
    /**
     * Holds coordinates in this view's own pixel space, since onDraw compares it directly with
     * width and height. Changing it in place does not trigger a redraw; setRect does.
     */
    val cropRect = RectF()

    private val paint = Paint()
    /**
     * The corner drawables are nullable, and each draw call below is skipped when one is null.
     */
    private val leftTop: Drawable? by lazy(AngelEdit1Drawable(context))
    private val rightTop: Drawable? by lazy(AngelEdit2Drawable(context))
    private val leftBottom: Drawable? by lazy(AngelEdit3Drawable(context))
    private val rightBottom: Drawable? by lazy(AngelEdit4Drawable(context))

    @JvmField
    val touchHandler = CropTouchHandler(this)

    init {
        setOnTouchListener(ViewTouchListener(this, 1))
    }

    /**
     * The canvas is cleared to transparent first, so only the overlay drawn below is visible over
     * whatever lies underneath.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // paint is shared by every pass, so it is reset before each new style to drop settings
        // left from the previous pass.
        paint.reset()
        // The four dim bands tile the outside area without overlap. Left and right cover the full
        // height, while top and bottom span only the crop width, so no pixel gets the translucent
        // black twice.
        paint.apply {
            style = Paint.Style.FILL
            color = "#55000000".toColorInt()
        }
        // left
        canvas.drawRect(0f, 0f, cropRect.left, height.toFloat(), paint)
        // right
        canvas.drawRect(cropRect.right, 0f, width.toFloat(), height.toFloat(), paint)
        // top
        canvas.drawRect(cropRect.left, 0f, cropRect.right, cropRect.top, paint)
        // bottom
        canvas.drawRect(cropRect.left, cropRect.bottom, cropRect.right, height.toFloat(), paint)

        // The outline uses a 2px stroke; the grid lines below drop to 1px.
        paint.reset()
        paint.apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 2f
        }
        canvas.drawRect(cropRect, paint)

        paint.strokeWidth = 1f
        // Horizontal lines sit at one third and two thirds of the height. For example, top 100 and
        // height 300 put them at y 200 and 300.
        canvas.drawLine(
            cropRect.left,
            cropRect.top + cropRect.height() / 3f,
            cropRect.right,
            cropRect.top + cropRect.height() / 3f,
            paint
        )
        canvas.drawLine(
            cropRect.left,
            cropRect.top + cropRect.height() * 2f / 3f,
            cropRect.right,
            cropRect.top + cropRect.height() * 2f / 3f,
            paint
        )
        // Vertical lines split the width into thirds the same way.
        canvas.drawLine(
            cropRect.left + cropRect.width() / 3f,
            cropRect.top,
            cropRect.left + cropRect.width() / 3f,
            cropRect.bottom,
            paint
        )
        canvas.drawLine(
            cropRect.left + cropRect.width() * 2f / 3f,
            cropRect.top,
            cropRect.left + cropRect.width() * 2f / 3f,
            cropRect.bottom,
            paint
        )

        // The corner drawable size and outward offset come from a_2.r with the constants 31, 29
        // and 6.
        val drawableWidth = a_2.r(31)
        val drawableHeight = a_2.r(29)

        val drawableIncrease = a_2.r(6)
        // Each edge is pushed outward by drawableIncrease: left and top subtract it, right and
        // bottom add it. That way the corner drawables sit slightly outside the crop outline.
        val left1 = f0_2.m(cropRect.left) - drawableIncrease
        val top1 = f0_2.m(cropRect.top) - drawableIncrease
        val right1 = f0_2.m(cropRect.right) + drawableIncrease
        val bottom1 = f0_2.m(cropRect.bottom) + drawableIncrease

        paint.reset()
        // Each corner drawable is anchored at its outer corner and extends inward by drawableWidth
        // horizontally and drawableHeight vertically.
        leftTop?.setBounds(left1, top1, left1 + drawableWidth, top1 + drawableHeight)
        leftTop?.draw(canvas)
        rightTop?.setBounds(right1 - drawableWidth, top1, right1, top1 + drawableHeight)
        rightTop?.draw(canvas)
        leftBottom?.setBounds(left1, bottom1 - drawableHeight, left1 + drawableWidth, bottom1)
        leftBottom?.draw(canvas)
        rightBottom?.setBounds(
            right1 - drawableWidth,
            bottom1 - drawableHeight,
            right1,
            bottom1
        )
        rightBottom?.draw(canvas)
    }

    /**
     * RectF.set copies the values, so the caller can keep reusing its own RectF. invalidate
     * schedules onDraw with the new rectangle.
     */
    fun setRect(rectF: RectF) {
        cropRect.set(rectF)
        invalidate()
    }

}
