/*
 * Stateless singleton that only logs a slide render event and sets no cancel flag.
 */
package com.prilaren.camcorder.camerakit.frag

import functions.Action
import analytics.EventLogger

object SlideRenderCancelLogger : Action {
    override fun invoke() {
        EventLogger.logSlideEvent("slide_渲染_取消_否")
    }
}
