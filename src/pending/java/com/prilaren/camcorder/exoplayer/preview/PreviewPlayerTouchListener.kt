/*
 * Passes each touch event and its shared Ref state holders to
 * PreviewPlayerView.onTouchFromProject. It always consumes the event so that later events of the
 * gesture arrive, and a null event throws.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class PreviewPlayerTouchListener(val startXRef: Ref.FloatRef, val startYRef: Ref.FloatRef, val touchModeRef: Ref.LongRef, val flagRef: Ref.BooleanRef, val playerView: PreviewPlayerView, val sinkRef: Ref.FloatRef, val stateRef: Ref.IntRef, val stateRef2: Ref.IntRef) : View.OnTouchListener {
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
