package com.prilaren.camcorder.camerakit.frame.view

import kotlinx.coroutines.CoroutineScope

/**
 * Run when the panel is shown again after a purchase: scrolls to the selected frame and applies
 * the frame picked before, as the panel's show animation does.
 */
class ApplyPendingFrameJob(private val panel: FramePanel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        panel.scrollToSelected()
        panel.applyPendingFrame()
    }
}
