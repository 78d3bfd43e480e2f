package com.prilaren.camcorder.camerakit.view

import com.prilaren.camcorder.camerakit.frame.view.FramePanel

class FramePanelProvider(private val panel: CameraPanel) : Function0<FramePanel> {
    override fun invoke(): FramePanel {
        // Looked up on every call, so it returns whatever fragment framePanelContainer currently holds.
        return panel.binding.framePanelContainer.getFragment<FramePanel>()
    }
}
