/*
 * Builds the preview's render controller when invoked, choosing by the edit view model's isVideo
 * flag at that moment.
 */
package com.prilaren.camcorder.edit.fragment

import com.prilaren.camcorder.edit.controller.GlRenderController
import com.prilaren.camcorder.edit.controller.PlaybackController
import com.prilaren.camcorder.edit.controller.RenderController

internal class PreviewControllerFactory(private val fragment: EditPreviewFragment) : () -> RenderController {
    /**
     * Video edits get a playback controller wired to three fragment-bound callbacks, and any other
     * edit gets a GL render controller driven by the renderer-ready handler.
     */
    override fun invoke(): RenderController = if (fragment.editVM.isVideo) {
        PlaybackController(
            RendererReadyCallback(fragment),
            PlayTimeChangeHandler(fragment),
            PreviewVisibilityLauncher(fragment),
        )
    } else {
        GlRenderController(PreviewRendererReadyHandler(fragment))
    }
}
