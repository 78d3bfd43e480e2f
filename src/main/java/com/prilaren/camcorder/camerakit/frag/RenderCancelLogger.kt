/*
 * Logs one fixed analytics event per call, usable as a no-argument callback.
 */
package com.prilaren.camcorder.camerakit.frag

import analytics.EventLogger

object RenderCancelLogger : () -> Unit {
    override fun invoke() {
        EventLogger.logEvent("slide_渲染_取消")
    }
}
