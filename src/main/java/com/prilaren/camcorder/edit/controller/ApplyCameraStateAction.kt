/*
 * Copies the controller's current time range onto the filters behind its texture source, then
 * passes the controller's vertices and texture coordinates to its track. The camera and frame are
 * first looked up from the time range's ids, and a frame that isn't found becomes
 * CameraFrame.noneFrame. Each filter is fetched by key and skipped when absent, so the other
 * stages are still set up.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.frame.FrameConfigLoader
import com.prilaren.camcorder.frame.FrameEffectRenderer
import com.prilaren.camcorder.model.frame.CameraFrame
import app.effect3.EffectPipeline
import app.effect3.EffectResolver
import app.effect2.BoundsFilter

class ApplyCameraStateAction(
    private val controller: CameraPreviewController
) : Function0<Unit?> {
    /**
     * Returns null when trackInfo is null; otherwise returns what setVertices returns.
     */
    override fun invoke(): Unit? {
        val camera = CameraManager.findCameraById(controller.timeRange.cameraId)
        val frame = FrameManager.findFrameById(controller.timeRange.frameId) ?: CameraFrame.noneFrame
        // set crop rect
        controller.textureSource?.let {
            val boundsFilter = it.get(BoundsFilter.key) as BoundsFilter?
            boundsFilter?.bounds?.set(controller.timeRange.cropRect)
        }
        // set camera model and config
        controller.textureSource?.let {
            val effectPipeline = it.get(EffectPipeline.KEY) as EffectPipeline?
            if (effectPipeline != null) {
                // released is consumed here: the motion blur state is reset once and the flag is
                // cleared, so later calls skip the reset.
                if (controller.released) {
                    effectPipeline.resetMotionBurr()
                    controller.released = false
                }
                effectPipeline.enabled = !controller.paused
                effectPipeline.setFrameConfig(FrameConfigLoader.loadConfig(frame))
                effectPipeline.setEffect(EffectResolver.resolveImportEffect(camera, true, 2))
            }
        }
        // set frame model and config
        controller.textureSource?.let {
            val frameEffectRenderer = it.get(FrameEffectRenderer.renderKey) as FrameEffectRenderer?
            if (frameEffectRenderer != null) {
                // Pausing turns off the overlay as well as the effect pipeline.
                frameEffectRenderer.enabled = !controller.paused && !controller.timeRange.frameId.contains("default_frame")
                frameEffectRenderer.setConfig(FrameConfigLoader.loadConfig(frame))
            }
        }
        // set vertices
        return controller.trackInfo?.setVertices(controller.vertices, controller.texCoords)
    }
}
