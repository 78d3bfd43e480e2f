/*
 * Draws a vertical exposure slider: a light icon marks the current position, and two slices of a
 * bar bitmap fill the track above and below it. Dragging the icon moves progress at half the
 * finger's speed and maps it onto the exposure view's compensation range. Each new index is pushed
 * to the camera and shown as a label. The focus and exposure overlays are kept opaque during the
 * drag and handed back to their fade animators when it ends.
 */
package com.prilaren.camcorder.camerakit.view.exposure

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.changpeng.oldreel.dv.R
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.view.CameraHelpDelegate
import com.prilaren.camcorder.camerakit.view.ExposureCallbackAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import analytics.EventLogger

import java.util.Locale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ExposureBar
constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val indicatorSize: Int = a_2.r(32)
    private val barWidth: Int = a_2.r(6)
    private val barHeight: Int = a_2.r(100)
    // Null until the decode launched in init runs; onDraw skips both bar slices while it is null.
    private var barBitmap: Bitmap? = null
    private val lightDrawable: Drawable = context.resources.getDrawable(R.drawable.icon_light)

    // Kept within 0..1, where 0 puts the icon at the top and 1 at the bottom; every assignment
    // also requests a redraw.
    var progress = 0.5f
        set(value) {
            field = value
            // progress reads back the value just stored, so this clamps it, e.g. 1.3 becomes 1 and
            // -0.2 becomes 0.
            field = min(1f, max(0f, progress))
            invalidate()
        }

    init {
        // The decode runs later on the main thread, so the first frames can be drawn without the
        // bar.
        CoroutineScope(Dispatchers.Main).launch {
            barBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.icon_light_bar)
        }
    }

    // Reused by every onDraw call so that drawing allocates no rectangles.
    private val _src: Rect = Rect()
    private val _dst: Rect = Rect()
    override fun onDraw(canvas: Canvas) {
        // Indicator center; at progress 0.5 it sits half of (height - indicatorSize) below indicatorSize / 2.
        val top = (indicatorSize / 2) + (height - indicatorSize) * progress
        // The icon spans the full view width and is indicatorSize tall; with height 200 and
        // indicatorSize 32, progress 0.5 gives top 100, so it covers 84 to 116.
        lightDrawable.setBounds(0, (top - indicatorSize / 2).toInt(), width, (top + indicatorSize / 2).toInt())
        lightDrawable.draw(canvas)

        barBitmap?.let {
            // Bitmap width over bar width, applied to heights too, so the slices keep the bitmap's
            // proportions.
            val scale = (it.width.toFloat() / barWidth)
            _dst.set((width - barWidth) / 2, indicatorSize / 2, (width + barWidth) / 2, (top - indicatorSize / 2).toInt())
            // Upper track runs from indicatorSize / 2 down to the icon and is cut from the top of
            // the bitmap.
            _src.set(0, 0, it.width, (_dst.height()*scale).toInt())
            canvas.drawBitmap(it, _src, _dst, null)

            _dst.set((width - barWidth) / 2, (top + indicatorSize / 2).toInt(), (width + barWidth) / 2, height - indicatorSize / 2)
            // Lower track runs from below the icon to height - indicatorSize / 2 and is cut from
            // the bottom of the bitmap, so both ends line up with the bitmap's ends.
            _src.set(0, (it.height - _dst.height()*scale).toInt(), it.width, it.height)
            canvas.drawBitmap(it, _src, _dst, null)
        }

        super.onDraw(canvas)
    }

    // Touch handling casts this to ExposureBarBridge and its exposure view's callback to
    // ExposureCallbackAdapter; any other implementation makes the cast throw.
    var callback: ExposureBarListener? = null
    private var lastTouchY = 0f
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val y = event.y
                val range = height - indicatorSize
                val top = (indicatorSize / 2) + range * progress

                // Only touches within indicatorSize / 2 of the icon centre start a drag; returning
                // false for the down event means Android sends no further events of that gesture
                // here.
                if (abs(y - top) < indicatorSize / 2) {
                    callback?.let { listener ->
                        (listener as ExposureBarBridge).exposureView.callback?.let { viewCallback ->
                            val focusView = (viewCallback as ExposureCallbackAdapter).owner
                            // keep the focus indicator and the exposure view fully visible while dragging
                            val focusFade = focusView.focusAnimatorX
                            val indicator = focusView.focusIndicator
                            focusFade.currentAnimator?.cancel()
                            focusFade.currentAnimator = null
                            indicator.alpha = 1f
                            focusFade.generation++

                            val exposureView = focusView.exposureView
                            val exposureFade = focusView.focusAnimatorY
                            exposureFade.currentAnimator?.cancel()
                            exposureFade.currentAnimator = null
                            exposureView.alpha = 1f
                            exposureFade.generation++
                        }
                    }
                } else {
                    // ignore touch width a bit far from the indicator view
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                callback?.let { listener ->
                    (listener as ExposureBarBridge).exposureView.callback?.let { viewCallback ->
                        val focusView = (viewCallback as ExposureCallbackAdapter).owner
                        val focusFade = focusView.focusAnimatorX
                        // On lift or cancel, both overlays are passed to fadeTo with their own
                        // showDelayMs, and the event is logged only when a callback is set.
                        focusFade.fadeTo(focusView.focusIndicator, focusFade.showDelayMs, null)
                        val exposureView = focusView.exposureView
                        val exposureFade = focusView.focusAnimatorY
                        exposureFade.fadeTo(exposureView, exposureFade.showDelayMs, null)
                    }

                    EventLogger.logEvent("首页_曝光补偿")
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val range = height - indicatorSize
                // lastTouchY was stored by the previous event, so dy is the movement since the
                // last down or move.
                val dy = event.y - lastTouchY

                // The icon moves at half the finger's speed: with range 168, an 84 px drag
                // downward adds 0.25.
                progress += dy / range * 0.5f

                callback?.let { listener ->
                    val exposureView = (listener as ExposureBarBridge).exposureView
                    val exposureRange = exposureView.exposureRange
                    // the top of the bar maps to the upper end of the exposure range
                    val index = (exposureRange.lower.toFloat() + (1f - progress) * (exposureRange.upper - exposureRange.lower)).toInt()
                    // Camera and label are updated only when the index changes, not on every move
                    // event.
                    if (index != exposureView.exposureValue) {
                        exposureView.exposureValue = index
                        exposureView.callback?.let { viewCallback ->
                            val exposureIndex = exposureView.exposureValue
                            val helpCallback = (viewCallback as ExposureCallbackAdapter).owner.cameraHelpCallback
                            // Without a help callback the index is stored and shown but never sent
                            // to the camera.
                            if (helpCallback != null) {
                                (helpCallback as CameraHelpDelegate).cameraView.camera?.cameraControl
                                    ?.setExposureCompensationIndex(exposureIndex)
                            }
                        }
                        val exposureValue = exposureView.exposureStep * index
                        // Only positive values get a plus sign; zero shows as 0.0 and negatives
                        // carry their own minus, e.g. step 0.5 and index 3 give +1.5.
                        val sign = if (exposureValue > 0f) "+" else ""
                        exposureView.binding.tvExposure.text = sign + String.format(Locale.US, "%.1f", exposureValue)
                    }
                }

                invalidate()
            }
        }

        // Updated after every handled event, including the accepted down, so the next move
        // measures from here.
        lastTouchY = event.y
        return true
    }
}
