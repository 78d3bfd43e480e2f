/*
 * Turns touches on a PlaybackProgressView into trim-handle drags, scrubbing and zoom, with times
 * in microseconds (one second is 1_000_000). onDown picks the gesture mode from where the finger
 * lands and stores it in two flags. It also sets a starting time in trimTargetTime and scrubTime,
 * which onScroll and onUp read, so onDown must run first in each gesture. Handle drags write the
 * new cut start or end to the EditCutRangeHolder's editVM, and onUp records the change for undo.
 * Scrubbing emits seeks kept inside the cut range while moving the drawn playhead, and onUp brings
 * playback back into range.
 */
package com.prilaren.camcorder.edit

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.util.Log
import android.view.MotionEvent

import com.android.billingclient.api.f0_2
import com.changpeng.oldreel.dv.R
import com.prilaren.camcorder.activity.BaseActivity
import com.prilaren.camcorder.activity.EditActivity
import com.prilaren.camcorder.edit.fragment.EditCutRangeHolder
import app.edit.CutAttributes
import app.edit.CutChange
import gesture.PlaybackGestureBase

class PlaybackProgressGestureHandler(
    private val playbackView: PlaybackProgressView,
    private val context: Context
) 
    : PlaybackGestureBase() {
    /**
     * At most one of these flags is true per gesture, because onDown resets both and then sets at
     * most one.
     */
    private var startHandleDragging = false
    private var endHandleDragging = false

    /**
     * Holds the dragged handle's time or, when scrubbing, the seek target kept inside the cut
     * range; scrubTime is the drawn playhead and is clamped only to [0, totalTime].
     */
    private var trimTargetTime = playbackView.currPlayTime
    private var scrubTime = playbackView.currPlayTime

    /**
     * Clears the adjusting state, which onDown sets only when the touch scrubs.
     */
    override fun onTouchEnd() {
        playbackView.adjusting = false
    }

    override fun onDown(event: MotionEvent, x: Float, y: Float) {
        (playbackView.callback as EditCutRangeHolder?)?.let {
            if (it.panel.editVM.playingFlow.value) {
                it.panel.editVM.requestRefresh()
            }
        }
        // Reset here so a previous gesture's mode cannot carry over.
        startHandleDragging = false
        endHandleDragging = false
        
        // The hit-box height and top scale with the view height, and its width scales with that
        // height.
        val middleRectH = playbackView.height * 0.4071856F
        val middleRectTop = playbackView.height * 0.38922155F
        val middleRectW = 0.27941176F * middleRectH
        val middleWidth = playbackView.width.toFloat()
        val width = (playbackView.width / 2).toFloat()
        // secondWidth is pixels per second of media and secondsInPixel is pixels per microsecond;
        // for example, width 1000 and viewWidthPercentagePerSecond 0.1 give 100 and 0.0001.
        val secondWidth = middleWidth * playbackView.viewWidthPercentagePerSecond
        val secondsInPixel = secondWidth / 1000000f
        
        // The current play time sits at the view's horizontal centre, so a time t maps to
        // viewStartOffset + t * secondsInPixel; with currPlayTime 5_000_000 and the values above,
        // viewStartOffset is 0 and a startPlayTime of 2_000_000 lands at x 200.
        val viewStartOffset = width - playbackView.currPlayTime * secondsInPixel
        val viewStartX = viewStartOffset + playbackView.startPlayTime * secondsInPixel
        val viewEndX = viewStartOffset + playbackView.endPlayTime * secondsInPixel
        
        // hit areas of the start and end trim handles
        val tmpRect = RectF(viewStartX - middleRectW, middleRectTop, viewStartX, middleRectTop + middleRectH)
        // The start hit box lies left of viewStartX and the end box lies right of viewEndX; the
        // start box is tested first, so where both boxes contain the point the start handle wins.
        if (tmpRect.contains(x, y)) {
            startHandleDragging = true
        } else {
            tmpRect.set(viewEndX, middleRectTop, viewEndX + middleRectW, middleRectTop + middleRectH)
            if (tmpRect.contains(x, y)) {
                endHandleDragging = true
            }
        }
        
        // A handle drag begins from that handle's time, while a scrub begins from the current play
        // time and marks the view as adjusting.
        trimTargetTime = if (startHandleDragging) {
            (playbackView.callback as EditCutRangeHolder?)?.refreshRange()
            playbackView.startPlayTime
        } else if (endHandleDragging) {
            (playbackView.callback as EditCutRangeHolder?)?.refreshRange()
            playbackView.endPlayTime
        } else {
            playbackView.adjusting = true
            playbackView.currPlayTime
        }
        scrubTime = trimTargetTime
    }

    override fun onUp() {
        // When a scrub ends with the drawn playhead outside the cut range, seeks are animated over
        // 300 ms from it to trimTargetTime, which onScroll kept inside the range; otherwise a
        // single seek is emitted.
        if (!startHandleDragging && !endHandleDragging) {
            playbackView.adjusting = false
            if (playbackView.currPlayTime < playbackView.startPlayTime
                || playbackView.currPlayTime > playbackView.endPlayTime) {
                val moveAnim = ValueAnimator.ofFloat(playbackView.currPlayTime.toFloat(), trimTargetTime.toFloat())
                moveAnim.duration = 300
                moveAnim.addUpdateListener {
                    val value = (it.animatedValue as Float).toLong()
                    (playbackView.callback as EditCutRangeHolder?)?.panel?.editVM?.seekEvents?.tryEmit(value)
                }
                moveAnim.start()
            } else {
                (playbackView.callback as EditCutRangeHolder?)?.let {
                    it.panel.editVM.seekEvents.tryEmit(trimTargetTime)
                }
            }
        } else {
            // record cut range change
            (playbackView.callback as EditCutRangeHolder?)?.let {
                // Compares the holder's startTime/endTime with the current cut flows, so a handle
                // touched without moving records no undo entry.
                val oldRange = CutAttributes(it.startTime, it.endTime)
                val newRange = CutAttributes(it.panel.editVM.cutStartFlow.value, it.panel.editVM.cutEndFlow.value)
                if (oldRange != newRange) {
                    it.panel.editUndoRedoVM.recordAction(CutChange(oldRange, newRange))
                }
            }
            (playbackView.callback as EditCutRangeHolder?)?.let {
                // After a handle drag, playback seeks to the handle's final time.
                it.panel.editVM.seekEvents.tryEmit(trimTargetTime)
            }
        }
    }

    override fun onScroll(distanceX: Float, distanceY: Float) {
        val width = playbackView.width.toFloat()
        val secondWidthPercentagePerSecond = playbackView.viewWidthPercentagePerSecond
        // timeSecondsInPixel is pixels per second, so timeOffset is in microseconds: width 1000,
        // ratio 0.1 and distanceX 50 give 500_000.
        val timeSecondsInPixel = width * secondWidthPercentagePerSecond

        val moveX = distanceX
        val timeOffset = moveX / timeSecondsInPixel * 1000_000

        if (startHandleDragging) {
            // Handle drags add the offset, whereas scrubbing below subtracts it.
            trimTargetTime += f0_2.n(timeOffset.toDouble())
            // Shows a toast when the start would come within one second of the end, then clamps it
            // to [0, endPlayTime - 1_000_000]; for example, an end of 10_000_000 and a target of
            // 9_300_000 show the toast and become 9_000_000. The context must be an EditActivity
            // here.
            if (trimTargetTime > playbackView.endPlayTime - 1_000_000) {
                BaseActivity.showToast(context as EditActivity,
                    context.getString(R.string.edit_cut_min_trim_duration_toast), 0, 14)
            }

            trimTargetTime = Math.min(
                Math.max(trimTargetTime, 0L),
                playbackView.endPlayTime - 1_000_000
            )

            (playbackView.callback as EditCutRangeHolder?)?.let {
                it.panel.editVM.setCutStart(trimTargetTime)
            }
        } else if (endHandleDragging) {
            trimTargetTime += f0_2.n(timeOffset.toDouble())
            // The end is kept at least one second after the start and at most at totalTime.
            if (trimTargetTime < playbackView.startPlayTime +1_000_000) {
                BaseActivity.showToast(context as EditActivity,
                    context.getString(R.string.edit_cut_min_trim_duration_toast), 0, 14)
            }

            trimTargetTime = Math.min(
                Math.max(trimTargetTime, playbackView.startPlayTime + 1_000_000),
                playbackView.totalTime
            )

            (playbackView.callback as EditCutRangeHolder?)?.let {
                it.panel.editVM.setCutEnd(trimTargetTime)
            }
        } else {
            trimTargetTime -= f0_2.n(timeOffset.toDouble())
            scrubTime -= f0_2.n(timeOffset.toDouble())
            Log.e("PlaybackProgressView", "onOnePointerMoved: $scrubTime")

            // The seek target stays within the cut range, but the drawn playhead may move anywhere
            // in the whole clip; onUp resolves the difference.
            trimTargetTime = Math.min(
                Math.max(trimTargetTime, playbackView.startPlayTime),
                playbackView.endPlayTime
            )

            scrubTime = Math.min(
                Math.max(scrubTime, 0L),
                playbackView.totalTime
            )

            (playbackView.callback as EditCutRangeHolder?)?.let {
                it.panel.editVM.seekEvents.tryEmit(trimTargetTime)
            }
            playbackView.currPlayTime = scrubTime
            playbackView.invalidate()
        }
    }

    override fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
        if (!startHandleDragging && !endHandleDragging) {
            // Zooms only when no handle is dragged, and clamps the scale to [1/35, 5]; for
            // example, 0.1 with scaleFactor 2 becomes 0.2.
            playbackView.viewWidthPercentagePerSecond = Math.min(
                Math.max(
                    playbackView.viewWidthPercentagePerSecond * scaleFactor,
                    1f / 35f
                ),
                5f
            )
            (playbackView.callback as EditCutRangeHolder?)?.let {
                // The view model keeps the same ratio as thumbMarginRatio.
                it.panel.editVM.thumbMarginRatio = playbackView.viewWidthPercentagePerSecond
            }
        }
    }
}
