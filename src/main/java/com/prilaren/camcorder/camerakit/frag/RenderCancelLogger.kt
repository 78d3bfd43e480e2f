/*
 * Logs one fixed analytics event whenever this Action is invoked.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.EventLogger

object RenderCancelLogger : Action {
    override fun invoke() {
        EventLogger.logEvent("slide_渲染_取消")
    }
}
