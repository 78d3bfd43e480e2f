/*
 * Draws its text in two passes: a fill with a left-to-right or top-to-bottom linear gradient, then
 * an outline in strokeColor. strokePaint is rebuilt as a copy of the text paint whenever
 * strokeWidth or strokeColor change, so it keeps the same font and size. The gradient is built on
 * the first draw from the view's size at that moment and reused until the gradient field is set to
 * null.
 */
package com.prilaren.camcorder.view.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import com.prilaren.camcorder.R

class FontStrokeTextView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FontTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var strokeWidth = 0f
        set(value) {
            field = value
            applyStrokePaint()
            invalidate()
        }

    private val strokePaint = TextPaint()

    var strokeColor = Color.BLACK
        set(value) {
            field = value
            applyStrokePaint()
            invalidate()
        }

    // TRUE: vertical gradient
    // FALSE: horizontal gradient
    var vertical = false

    @JvmField
    var gradientColors: IntArray? = null

    /**
     * There are two fixed stops, so gradientColors must hold exactly two colors, because
     * LinearGradient rejects color and position arrays of different lengths.
     */
    private val gradientPositions = floatArrayOf(0f, 1f)

    @JvmField
    var gradient: LinearGradient? = null

    init {
        strokePaint.isDither = true                    //设置防抖动
        strokePaint.isAntiAlias = true                //抗锯齿

        // 禁用硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.attrIdsFiveD)
            strokeWidth = ta.getDimension(4, 0f)
            strokeColor = ta.getColor(3, currentTextColor)
            // The start color comes from index 2 and the end color from index 0, each falling back
            // to the current text color.
            gradientColors = IntArray(2).apply {
                this[0] = ta.getColor(2, currentTextColor)
                this[1] = ta.getColor(0, currentTextColor)
            }
            vertical = ta.getBoolean(1, false)
            ta.recycle()
            applyStrokePaint()
        }
    }

    // 懒创建并缓存渐变
    private fun getLinearGradient(): LinearGradient {
        return gradient ?: run {
            // With no colors set, both stops are the text color, which gives a solid fill.
            val colors = gradientColors ?: IntArray(2) { currentTextColor }
            if (vertical) {
                LinearGradient(
                    0f, 0f,
                    0f, height.toFloat(),
                    colors,
                    gradientPositions,
                    Shader.TileMode.CLAMP
                )
            } else {
                LinearGradient(
                    0f, 0f,
                    width.toFloat(), 0f,
                    colors,
                    gradientPositions,
                    Shader.TileMode.CLAMP
                )
            }
        }.also {
            gradient = it
        }
    }

    fun applyStrokePaint() {
        // This is set on the text paint before the copy below, so the fill and the outline get the
        // same fake bold.
        paint.isFakeBoldText = true
        strokePaint.run {
            // reset then set copies everything from the text paint, including any shader it holds;
            // only style, color and width are changed afterwards.
            reset()
            set(paint)
            style = Paint.Style.STROKE
            color = strokeColor
            strokeWidth = this@FontStrokeTextView.strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas) {
        val baseline = baseline.toFloat()
        // The start comes from the layout so that gravity moves the drawn text, and it is 0 before
        // a layout exists; both passes draw the whole text as one line at the first baseline.
        val textX = layout?.run {
            getPrimaryHorizontal(getLineStart(0))
        } ?: 0f
        paint.shader = getLinearGradient()
        canvas.drawText(text.toString(), textX, baseline, paint)
        // The copy made in applyStrokePaint may carry the fill gradient, so the shader is cleared
        // to outline in plain strokeColor.
        strokePaint.shader = null
        canvas.drawText(text.toString(), textX, baseline, strokePaint)
    }
}
