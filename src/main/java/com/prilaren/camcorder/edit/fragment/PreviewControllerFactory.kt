package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.edit.controller.SurfaceRenderer
import com.prilaren.camcorder.edit.controller.CameraPreviewController
import com.prilaren.camcorder.edit.controller.RenderController

internal class PreviewControllerFactory(private val fragment: EditPreviewFragment) : () -> RenderController {
    /**
     * Video gets CameraPreviewController with time and visibility callbacks; everything else gets
     * SurfaceRenderer with only a renderer-ready hook.
     */
    override fun invoke(): RenderController = if (fragment.editVM.fitEnabled) {
        CameraPreviewController(
            RendererReadyCallback(fragment),
            PlayTimeChangeHandler(fragment),
            PreviewVisibilityLauncher(fragment),
        )
    } else {
        SurfaceRenderer(PreviewRendererReadyHandler(fragment))
    }
}
