/*
 * A horizontal scroll wheel that turns its scroll position into a camera zoom level. The progress
 * property maps scrollX to a 0..1 fraction of contentWidth. On each scroll change made while the
 * userTouching flag is false, onScrollChanged passes that fraction to the listener's fragment and
 * animates the fragment's zoomScale toward a target ratio. onTouchEvent clears the flag on
 * ACTION_DOWN and sets it on ACTION_UP or ACTION_CANCEL, so zoom runs only between a press and its
 * release.
 */
package com.prilaren.camcorder.camerakit.view.scroll

import analytics.EventLogger
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.lottie.o_2
import com.prilaren.camcorder.camerakit.frag.CommonCameraFragmentRef
import com.prilaren.camcorder.camerakit.frag.SwitchAnimatorListener
import com.prilaren.camcorder.camerakit.frag.ZoomAnimationListener
import kotlin.math.max
import kotlin.math.min
import scroll.ScrollListener

@StabilityInferred(parameters = 0)
class CameraScrollView(ctx: Context, atr: AttributeSet) : HorizontalScrollView(ctx, atr, 0, 0) {
    /**
     * Divisor for progress; while it is 0 the getter returns 0 instead of dividing.
     */
    var contentWidth = 0
    var viewWidth = 0

    var onScrollListener: ScrollListener? = null

    var count = 100

    /**
     * The getter clamps to [0, 1], e.g. scrollX 300 with contentWidth 600 gives 0.5. The setter
     * scrolls to value * contentWidth, truncated to an int.
     */
    var progress: Float
        get() {
            return if (contentWidth == 0) {
                0f
            } else {
                min(max(scrollX.toFloat() / contentWidth, 0f), 1f)
            }
        }
        set(value) {
            val x = value * contentWidth
            scrollTo(x.toInt(), 0)
        }

    /**
     * Starts true, so scroll changes cause no zoom until the first ACTION_DOWN.
     */
    private var userTouching = true

    override fun fling(velocityX: Int) {
        // Integer division shrinks the fling: a velocity of 8000 becomes 0 and 25000 becomes 2.
        super.fling(velocityX / 10000)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (userTouching) {
            return
        }
        val listener = onScrollListener ?: return
        val value = progress
        // Requires onScrollListener to be a CommonCameraFragmentRef; any other type throws
        // ClassCastException here.
        val fragment = (listener as CommonCameraFragmentRef).fragment
        // Example: progress 0.5 gives a target of 0.5 * 9 + 1 = 5.5.
        fragment.setZoomScale(value)
        // Scroll progress maps to a zoom ratio between 1 and 10, reached through an animation.
        val target = value * 9f + 1f
        Log.e("TAG", "animation value changed: ${fragment.zoomScale}, $target")
        // Cancels the running animator so only one animation drives zoomScale at a time.
        fragment.animator2?.cancel()
        val animator = ValueAnimator.ofFloat(fragment.zoomScale, target)
        // The start value is captured before the animation runs and is passed to
        // ZoomAnimationListener along with the target.
        val start = fragment.zoomScale
        animator.interpolator = fragment.gate
        animator.repeatCount = 0
        animator.duration = 500L
        animator.addUpdateListener(o_2(fragment, 3))
        animator.addListener(SwitchAnimatorListener(fragment, 0))
        animator.addListener(ZoomAnimationListener(animator, fragment, start, target))
        fragment.animator2 = animator
        fragment.lastActionTime = System.currentTimeMillis()
        fragment.animator2?.start()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onTouchEvent(ev)
        }
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            userTouching = false

            val listener = onScrollListener
            // The two events are logged only when the fragment reports isPausedNow().
            if (listener != null && (listener as CommonCameraFragmentRef).fragment.isPausedNow()) {
                EventLogger.logEvent("首页_录中_缩放_滚轮")
                EventLogger.logEvent("首页_录中_缩放")
            }
        } else if (ev.actionMasked == MotionEvent.ACTION_UP) {
            userTouching = true
        } else if (ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            userTouching = true
        }
        return super.onTouchEvent(ev)
    }
}
