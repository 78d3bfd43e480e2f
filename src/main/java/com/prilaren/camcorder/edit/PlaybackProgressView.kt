/*
 * Draws a horizontal trim timeline. It shows a time ruler, a strip of thumbnails, dark masks
 * outside the selected range, arrow handles, a duration tag and a drawable fixed at the centre.
 * Every position uses one mapping: one second spans width * viewWidthPercentagePerSecond pixels,
 * and currPlayTime always lands at the horizontal centre. Changing currPlayTime therefore scrolls
 * the whole timeline under the centre drawable. All times are in microseconds. The callback and
 * viewWidthPercentagePerSecond setters invalidate the view; changes to the other fields appear
 * only on the next redraw.
 */
package com.prilaren.camcorder.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.toColorInt

import app.thumb.Thumb

import com.changpeng.oldreel.dv.R
import com.android.billingclient.api.f0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.view.ViewTouchListener

import java.util.ArrayList
import java.util.Locale

import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.round
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

@SuppressLint("ClickableViewAccessibility")
class PlaybackProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    companion object {
        /**
         * SRC_IN is shared by all instances. It paints the source only where the destination
         * already has pixels, so thumbnails appear only over the white bar drawn before them.
         */
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    var callback: EditListener? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * startPlayTime to endPlayTime is the selected range, and currPlayTime is the position shown
     * at the centre. All are in microseconds.
     */
    var startPlayTime = 0L
    var endPlayTime: Long
    var currPlayTime = 0L
    /**
     * Defaults to one second (1,000,000 µs), and endPlayTime starts equal to it.
     */
    var totalTime: Long

    /**
     * Read only to size frames when the ruler switches to frame labels.
     */
    var frameRate = 30f
    private val timecutDrawable: Drawable?
    private val leftArrowDrawable: Drawable?
    private val rightArrowDrawable: Drawable?
    private val textPaint: Paint
    private val thumbnailPaint: Paint
    private val maskPaint: Paint
    private val linePaint: Paint
    private val barRect = RectF()
    private val destRect = Rect()
    private val srcRect = Rect()
    var adjusting = false
    /**
     * Fraction of the view width that one second occupies. With width 1000, 0.15 gives 150px per
     * second.
     */
    var viewWidthPercentagePerSecond = 0.15f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The nearest-thumbnail search assumes ascending realTime order. Every bitmap must hold a
     * non-null Bitmap, or the cast in onDraw throws.
     */
    val thumbnails = ArrayList<Thumb>()

    @JvmField
    val touchHandler = PlaybackProgressGestureHandler(this, context)

    init {
        // The software layer makes the SRC_IN thumbnail pass composite against the pixels this
        // view has just drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        totalTime = 1.seconds.toLong(DurationUnit.MICROSECONDS)
        endPlayTime = totalTime
        timecutDrawable = AppCompatResources.getDrawable(context, R.drawable.bar_edit_timecut)
        leftArrowDrawable = AppCompatResources.getDrawable(context, R.drawable.btn_arrow_cut_left)
        rightArrowDrawable = AppCompatResources.getDrawable(context, R.drawable.btn_arrow_cut_right)

        textPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = a_2.r(10).toFloat()
            color = "#727483".toColorInt()
            style = Paint.Style.FILL
        }
        thumbnailPaint = Paint().apply {
            color = Color.WHITE
        }
        maskPaint = Paint().apply {
            color = "#CC000000".toColorInt()
            style = Paint.Style.FILL
        }
        linePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            strokeWidth = a_2.r(3).toFloat()
            textSize = a_2.r(14).toFloat()
            textAlign = Paint.Align.CENTER
        }

        setOnTouchListener(ViewTouchListener(this, 2))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Time zero lands at leftX. With width 1000, 150px per second and currPlayTime 2,000,000,
        // leftX = 500 - 300 = 200. Note that width / 2 is integer division.
        val viewWidthPerSecond = width * this.viewWidthPercentagePerSecond
        val viewWidthPerFrame = viewWidthPerSecond / this.frameRate

        val leftX = width / 2 - (viewWidthPerSecond / 1_000_000f) * currPlayTime

        // frame labels instead of mm:ss once a second is wide enough
        val isLongVideo = viewWidthPerSecond >= 600f

        val scaleWidth: Float
        val timeIndicatorNum: Int
        // One major interval is the smallest whole count of units spanning at least 300px, so
        // labels never crowd. At 150px per second, ceil(300 / 150) is 2, and scaleWidth is 150
        // times the count derived from it. Frame mode does the same with pixels per frame.
        if (isLongVideo) {
            timeIndicatorNum = f0_2.m(ceil(300 / viewWidthPerFrame))
            scaleWidth = viewWidthPerFrame * timeIndicatorNum
        } else {
            timeIndicatorNum = f0_2.m(ceil(300 / viewWidthPerSecond))
            scaleWidth = viewWidthPerSecond * timeIndicatorNum
        }
        // The ruler's vertical centre is a fixed fraction of the view height.
        val centerY = height * 0.18562874f
        val timeTextSize = textPaint.textSize

        var initX: Float
        var offsetIndicatorNum: Int
        // If time zero is visible, the ruler starts there with label 0. Otherwise whole major
        // intervals left of the edge are skipped. For leftX -700 and scaleWidth 300, ceil(700 /
        // 300) is 3, so initX becomes 200.
        if (leftX >= 0f) {
            initX = leftX
            offsetIndicatorNum = 0
        } else {
            offsetIndicatorNum = f0_2.m(ceil(leftX.absoluteValue / scaleWidth))
            initX = leftX + scaleWidth * offsetIndicatorNum
            // Converts skipped intervals into label units, so the first visible label shows the
            // correct time.
            offsetIndicatorNum *= timeIndicatorNum
        }
        // The ruler stops at the view edge or at the end of the video, whichever comes first.
        val maxX = min(width.toFloat(), totalTime / 1_000_000f * viewWidthPerSecond + leftX)

        var tempX = initX
        var i = 0
        val subScaleWidth = scaleWidth / 5f
        // The loop steps in fifths of a major interval, putting a label every fifth step and a dot
        // otherwise. The condition lets it run one sub-step past maxX.
        while (tempX - subScaleWidth < maxX) {
            if (i % 5 == 0) {
                // For example, at i = 10 with a count of 2 and an offset of 6, the label is 10 / 5
                // * 2 + 6 = 10.
                val leftSecond = i / 5 * timeIndicatorNum + offsetIndicatorNum
                if (isLongVideo) {
                    canvas.drawText(
                        "%df".format(Locale.US, leftSecond),
                        tempX,
                        centerY + timeTextSize * 0.4f,
                        textPaint
                    )
                } else {
                    // For example, 125 seconds prints as 02:05. Frame mode prints the raw count
                    // with an "f" suffix instead.
                    val minute = leftSecond / 60
                    val second = leftSecond % 60
                    canvas.drawText(
                        "%02d:%02d".format(Locale.US, minute, second),
                        tempX,
                        centerY + timeTextSize * 0.4f,
                        textPaint
                    )
                }
            } else {
                canvas.drawCircle(
                    tempX, centerY,
                    3f,
                    textPaint
                )
            }

            tempX += subScaleWidth
            i++
        }

        // When the ruler was shifted right to initX, dots continue leftward to x = 0 so the
        // scrolled-in area is not blank. No labels are drawn there.
        if (offsetIndicatorNum > 0) {
            var tempX = initX - subScaleWidth
            while (tempX >= 0f) {
                canvas.drawCircle(
                    tempX, centerY,
                    3f,
                    textPaint
                )

                tempX -= subScaleWidth
            }
        }

        // 裁剪时间线
        if (thumbnails.isNotEmpty()) {
            // thumbTop serves as both the strip height and the thumbnail width, so tiles are
            // square. thumbBottom is the strip's top edge.
            val thumbTop = height * 0.4071856f
            val thumbBottom = height * 0.38922155f
            val thumbWidth = thumbTop

            val thumbViewWidthPerSecond = width * this.viewWidthPercentagePerSecond
            // Microseconds covered by one tile. For example, 60px at 150px per second gives
            // 400,000 µs.
            val thumbScaleWidth = thumbWidth / thumbViewWidthPerSecond * 1_000_000f

            val thumbLeftX = width / 2 - (thumbViewWidthPerSecond / 1_000_000f) * currPlayTime
            val thumbRightX = thumbLeftX + (thumbViewWidthPerSecond / 1_000_000f) * totalTime

            // Tiles stay aligned to time zero. With thumbLeftX -130 and tile width 60, tempX is
            // -10 and floor(130 / 60) = 2, so initTime is 2 tile durations.
            var tempX = if (thumbLeftX > 0f) thumbLeftX else (-((-thumbLeftX) % thumbWidth))
            var initTime = if (thumbLeftX > 0f) 0f
            else (floor((-thumbLeftX / thumbWidth).toDouble()).toFloat()) * thumbScaleWidth

            // draw background
            val backgroundLeft = round(thumbLeftX.coerceAtLeast(0f))
            // The white bar spans the visible part of the video. It is the destination for SRC_IN,
            // so a last tile running past the video end gets cut off at the bar.
            val backgroundTop = round(thumbBottom)
            val backgroundRight = round(thumbRightX.coerceAtMost(width.toFloat()))
            val backgroundBottom = round(thumbBottom + thumbTop)
            barRect.set(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom)
            thumbnailPaint.apply {
                xfermode = null
                style = Paint.Style.FILL
            }
            canvas.drawRect(barRect, thumbnailPaint)

            // draw thumbnails
            var thumbIndex = 0
            thumbnailPaint.xfermode = srcInXfermode
            // Tiles are drawn until they leave the right edge or pass totalTime.
            while (tempX <= width && initTime < totalTime) {
                val realTime = f0_2.n(initTime)
                // The index is carried across tiles and walked forward or back from its last
                // value. It is reset only if out of range, which also covers a shrunken list.
                if (thumbIndex < 0 || thumbIndex >= thumbnails.size) {
                    thumbIndex = 0
                }
                if (realTime <= thumbnails[0].realTime) {
                    thumbIndex = 0
                } else if (realTime >= thumbnails.last().realTime) {
                    thumbIndex = thumbnails.lastIndex
                } else {
                    if (realTime >= thumbnails[thumbIndex].realTime) {
                        while (thumbIndex < thumbnails.lastIndex && realTime >= thumbnails[thumbIndex + 1].realTime) {
                            thumbIndex += 1
                        }
                    } else while (thumbIndex >= 1 && realTime < thumbnails[thumbIndex].realTime) {
                        thumbIndex -= 1
                    }

                    // After the walk, the neighbour closer in time wins, and ties go to the later
                    // one. For thumbnails at 500,000 and 1,000,000 and a realTime of 800,000,
                    // 300,000 ≥ 200,000, so the later one is chosen.
                    if (thumbIndex != thumbnails.lastIndex) {
                        if (realTime - thumbnails[thumbIndex].realTime >= thumbnails[thumbIndex + 1].realTime - realTime) {
                            thumbIndex += 1
                        }
                    }
                }

                val bitmap = thumbnails[thumbIndex].bitmap?.value as Bitmap
                val thumbLeft = f0_2.m(tempX)
                val destTop = f0_2.m(thumbBottom)
                val thumbRight = f0_2.m(tempX + thumbWidth)
                val destBottom = f0_2.m(thumbBottom + thumbTop)
                // Takes the centred square of the bitmap. For a 160x90 bitmap the square side is
                // 90, giving src (35, 0, 125, 90), which is then scaled into the square tile.
                val sizeLength = min(bitmap.width, bitmap.height)
                val widthInsideMargin = (bitmap.width - sizeLength) / 2
                val heightInsideMargin = (bitmap.height - sizeLength) / 2
                val widthAtLeast = (bitmap.width + sizeLength) / 2
                val heightAtLeast = (bitmap.height + sizeLength) / 2
                destRect.set(thumbLeft, destTop, thumbRight, destBottom)
                srcRect.set(widthInsideMargin, heightInsideMargin, widthAtLeast, heightAtLeast)

                canvas.drawBitmap(bitmap, srcRect, destRect, thumbnailPaint)

                tempX += thumbWidth
                initTime += thumbScaleWidth
            }
        }

        // The mask, handles and tag are drawn even with no thumbnails, so the strip geometry is
        // recomputed here with the same formulas.
        val thumbTop = height * 0.4071856f
        val thumbBottom = height * 0.38922155f

        val thumbViewWidthPerSecond = width * this.viewWidthPercentagePerSecond
        val thumbLeftX = width / 2 - (thumbViewWidthPerSecond / 1_000_000f) * currPlayTime
        val thumbRightX = thumbLeftX + (thumbViewWidthPerSecond / 1_000_000f) * totalTime
        // Selection edges use the same mapping. With thumbLeftX 200, 150px per second and
        // startPlayTime 1,000,000, the left edge is at 350.
        val selectRectLeftX = thumbLeftX + (thumbViewWidthPerSecond / 1_000_000f) * startPlayTime
        val selectRectRightX = thumbLeftX + (thumbViewWidthPerSecond / 1_000_000f) * endPlayTime

        // 阴影
        maskPaint.color = "#CC000000".toColorInt()
        // One mask covers from the visible video start to the selection start; the second covers
        // from the selection end to the visible video end.
        var backgroundLeft = round(thumbLeftX.coerceAtLeast(0f))
        var backgroundTop = round(thumbBottom)
        var backgroundRight = round(selectRectLeftX.coerceAtMost(width.toFloat()))
        var backgroundBottom = round(thumbBottom + thumbTop)
        barRect.set(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom)
        canvas.drawRect(barRect, maskPaint)
        backgroundLeft = round(selectRectRightX.coerceAtLeast(0f))
        backgroundTop = round(thumbBottom)
        backgroundRight = round(thumbRightX.coerceAtMost(width.toFloat()))
        backgroundBottom = round(thumbBottom + thumbTop)
        barRect.set(backgroundLeft, backgroundTop, backgroundRight, backgroundBottom)
        canvas.drawRect(barRect, maskPaint)

        // cut arrow & cut line
        val arrowWidth = thumbTop * 0.27941176f
        // The left arrow sits just outside the selection's left edge and is drawn only when that
        // edge, passed through f0_2.m, is above 0. The right arrow mirrors this against width.
        leftArrowDrawable?.apply {
            setBounds(
                f0_2.m(selectRectLeftX - arrowWidth),
                f0_2.m(thumbBottom),
                f0_2.m(selectRectLeftX),
                f0_2.m(thumbBottom + thumbTop)
            )
            if (f0_2.m(selectRectLeftX) > 0) draw(canvas)
        }
        rightArrowDrawable?.apply {
            setBounds(
                f0_2.m(selectRectRightX),
                f0_2.m(thumbBottom),
                f0_2.m(selectRectRightX + arrowWidth),
                f0_2.m(thumbBottom + thumbTop)
            )
            if (f0_2.m(selectRectRightX) < width) draw(canvas)
        }
        // The top and bottom lines are inset by half the stroke width, so the full 3-unit stroke
        // stays inside the strip.
        canvas.drawLine(
            selectRectLeftX,
            thumbBottom + linePaint.strokeWidth / 2,
            selectRectRightX,
            thumbBottom + linePaint.strokeWidth / 2,
            linePaint
        )
        canvas.drawLine(
            selectRectLeftX,
            thumbBottom + thumbTop - linePaint.strokeWidth / 2,
            selectRectRightX,
            thumbBottom + thumbTop - linePaint.strokeWidth / 2,
            linePaint
        )

        // cut time tag
        val tagLeft = (selectRectLeftX + arrowWidth) + height * 0.035928145f
        val tagWidth = height * 0.1257485f * 1.9523809f
        val tagRadius = height * 0.029940119f
        maskPaint.color = "#4D000000".toColorInt()
        barRect.set(tagLeft, height * 0.6347305f, tagLeft + tagWidth, height * 0.76047903f)
        canvas.drawRoundRect(barRect, tagRadius, tagRadius, maskPaint)
        // Integer division truncates to whole seconds, so 2,900,000 µs shows as "2s".
        val curTime = (endPlayTime - startPlayTime) / 1_000_000
        val timeText = "${curTime}s"
        // The text is offset by 0.3 times its size to roughly centre its baseline vertically in
        // the tag.
        canvas.drawText(timeText, barRect.centerX(), barRect.centerY() + linePaint.textSize * 0.3f, linePaint)

        // The timecut drawable is drawn last, centred on the view, so it sits over everything at
        // the x where currPlayTime maps. Its width is 16/153 of its height; a height of 200 gives
        // about 183 tall by 19 wide.
        val progressTop = height * 0.9161677f
        val progressWidth = progressTop / 153f * 16f
        timecutDrawable?.apply {
            setBounds(
                f0_2.m((width - progressWidth) / 2f),
                f0_2.m((height - progressTop) / 2f),
                f0_2.m((width + progressWidth) / 2f),
                f0_2.m((height + progressTop) / 2f)
            )
        }
        timecutDrawable?.draw(canvas)
    }

}
