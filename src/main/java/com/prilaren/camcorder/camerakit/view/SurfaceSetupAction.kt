package com.prilaren.camcorder.camerakit.view

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import app.cache.TextureCache
import app.effect2.BaseFilter
import app.effect2.DarkFadeFilter
import app.effect2.OverlayTextureFilter
import app.effect2.ZoomFilter
import chain.FilterChain
import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the TextureView's surface the window the preview draws to, creates the external texture
 * and the Surface the camera writes into, and builds the two filter chains: renderer draws to the
 * window, previewRenderer leaves its result in a texture for captures.
 */
suspend fun GlRenderer.setupPreviewSurface(preview: CustomPreview, viewTexture: SurfaceTexture, width: Int, height: Int) {
    preview.eglSurface = getGlCore().createWindowSurface(viewTexture)
    setSurface(preview.eglSurface)
    GLES20.glViewport(0, 0, width, height)

    val tex = IntArray(1)
    GLES20.glGenTextures(1, tex, 0)
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0])
    preview.textureId = tex[0]
    val surfaceTexture = SurfaceTexture(preview.textureId)
    surfaceTexture.setOnFrameAvailableListener(preview)
    preview.surfaceTexture = surfaceTexture
    preview.surface = Surface(surfaceTexture)

    val cache = TextureCache()
    preview.pipeline = cache
    preview.renderer = FilterChain(DarkFadeFilter(cache), ZoomFilter(cache))
        .let { FilterChain(it, OverlayTextureFilter(cache)) }
        .let { FilterChain(it, BaseFilter(cache)) }
    preview.previewRenderer = FilterChain(DarkFadeFilter(cache), ZoomFilter(cache))
}

/**
 * The job PreviewSurfaceListener queues on the preview's GL thread when the TextureView's surface
 * becomes available.
 */
class SurfaceSetupAction(
    private val preview: CustomPreview,
    private val viewTexture: SurfaceTexture,
    private val width: Int,
    private val height: Int
) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(renderer: GlRenderer, scope: CoroutineScope) =
        renderer.setupPreviewSurface(preview, viewTexture, width, height)
}
