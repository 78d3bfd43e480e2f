/*
 * Sends every touch on the player preview to PreviewPlayerView.onTouchFromProject with the holders
 * fixed at construction, and always reports the event as consumed; a null MotionEvent throws at
 * the non-null assertion.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.e0_2
import kotlin.jvm.internal.f0_2

class PreviewPlayerTouchListener(val startXRef: d0_2, val startYRef: d0_2, val touchModeRef: f0_2, val flagRef: c0_2, val playerView: PreviewPlayerView, val sinkRef: d0_2, val stateRef: e0_2, val stateRef2: e0_2) : View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        PreviewPlayerView.onTouchFromProject(
            startXRef,
            startYRef,
            touchModeRef,
            flagRef,
            playerView,
            sinkRef,
            stateRef,
            stateRef2,
            e!!
        )
        return true
    }
}
