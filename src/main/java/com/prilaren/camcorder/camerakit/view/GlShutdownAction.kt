package com.prilaren.camcorder.camerakit.view

import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Frees the preview's GL objects on its GL thread: the filter chains, the texture pool, the camera
 * texture with its SurfaceTexture and Surface, and the window surface.
 */
suspend fun GlRenderer.shutdownPreview(preview: CustomPreview) {
    preview.renderer?.release()
    preview.renderer = null
    preview.previewRenderer?.release()
    preview.previewRenderer = null
    preview.pipeline?.destroy()
    preview.pipeline = null
    preview.release2()
    detachSurface(preview.eglSurface)
    preview.eglSurface = null
}

/**
 * The job CustomPreview.releaseGlResources queues before the GL component is released.
 */
class GlShutdownAction(private val preview: CustomPreview) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(renderer: GlRenderer, scope: CoroutineScope) = renderer.shutdownPreview(preview)
}
