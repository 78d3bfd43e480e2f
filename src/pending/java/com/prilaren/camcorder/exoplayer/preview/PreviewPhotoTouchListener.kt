/*
 * Sends every touch on the photo preview to PreviewPhotoView.handleTouch, along with the mutable
 * holders captured at construction, so gesture state carries over from one event to the next.
 */
package com.prilaren.camcorder.exoplayer.preview

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.e0_2
import kotlin.jvm.internal.f0_2
import kotlin.jvm.internal.g0_2

class PreviewPhotoTouchListener(val startXRef: d0_2, val startYRef: d0_2, val touchModeRef: f0_2, val photoView: PreviewPhotoView, val firstPointerRef: g0_2, val secondPointerRef: g0_2, val lastXRef: d0_2, val lastYRef: d0_2, val scaleRef: d0_2, val flagARef: e0_2, val flagBRef: e0_2) : View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        PreviewPhotoView.handleTouch(
            startXRef,
            startYRef,
            touchModeRef,
            photoView,
            firstPointerRef,
            secondPointerRef,
            lastXRef,
            lastYRef,
            scaleRef,
            flagARef,
            flagBRef,
            e!!
        )
        // Returning true consumes the event, so this view keeps receiving the rest of the gesture;
        // a null event throws at e!!.
        return true
    }
}
