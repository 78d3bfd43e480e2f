package com.prilaren.camcorder.exoplayer.preview

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The refs hold gesture state across separate touch events. All handling is delegated to
 * PreviewPhotoView.handleTouch.
 */
class PreviewPhotoTouchListener(val startXRef: Ref.FloatRef, val startYRef: Ref.FloatRef, val touchModeRef: Ref.LongRef, val photoView: PreviewPhotoView, val firstPointerRef: Ref.ObjectRef<Any?>, val secondPointerRef: Ref.ObjectRef<Any?>, val lastXRef: Ref.FloatRef, val lastYRef: Ref.FloatRef, val scaleRef: Ref.FloatRef, val flagARef: Ref.IntRef, val flagBRef: Ref.IntRef) : View.OnTouchListener {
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
        // Every event is consumed so this view receives the rest of the gesture. A null event
        // throws at the !! above.
        return true
    }
}
