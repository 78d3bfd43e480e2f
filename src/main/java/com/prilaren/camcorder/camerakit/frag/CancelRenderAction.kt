/*
 * Marks the shared AtomicBoolean as cancelled, then logs a slide render event, in that order.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.EventLogger
import java.util.concurrent.atomic.AtomicBoolean

class CancelRenderAction(private val cancel: AtomicBoolean) : Action {
    override fun invoke() {
        cancel.set(true);
        EventLogger.logSlideEvent("slide_渲染_取消_是")
    }
}
