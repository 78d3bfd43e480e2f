/*
 * Draws one preview frame of a still image on the GL thread. On the first run it builds a nested
 * FilterChain of bounds, effect pipeline, frame overlay and vertical flip filters that share one
 * TextureCache, plus a GaussianBlurFilter for the final draw. Each run then sets up those filters
 * from clipState, reloads the snapshot bitmap and its GlTexture when metadataChanged is set, runs
 * the chain on the texture, and draws the result to the default framebuffer before swapping
 * buffers. The layoutChanged and metadataChanged flags are consumed here, and dirty turns off the
 * effect and overlay stages.
 */
package com.prilaren.camcorder.edit.controller

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLES20
import androidx.exifinterface.media.ExifInterface
import blur.GaussianBlurFilter
import com.google.common.primitives.a_2
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.frame.FrameConfigLoader
import com.prilaren.camcorder.frame.FrameEffectRenderer
import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope
import com.prilaren.camcorder.model.frame.CameraFrame
import app.effect3.EffectPipeline
import app.effect3.EffectResolver
import chain.FilterChain
import app.pass.FrameRequest
import app.cache.GlTexture
import app.cache.TextureCache
import app.effect2.BoundsFilter
import app.effect2.FlipVerticalFilter

suspend fun GlRenderer.runRenderFrame(surfaceRenderer: SurfaceRenderer) {
    // videoEncoder holds the shared TextureCache, so the chain is built only while it is null.
    if (surfaceRenderer.videoEncoder == null) {
        val glCore = TextureCache()
        surfaceRenderer.frameTexture = FilterChain(
            FilterChain(
                FilterChain(
                    BoundsFilter(glCore),
                    EffectPipeline(glCore)
                ),
                FrameEffectRenderer(glCore)
            ),
            FlipVerticalFilter(glCore)
        )
        surfaceRenderer.glFilter = GaussianBlurFilter()
        surfaceRenderer.videoEncoder = glCore
    }
    // The setup matches ApplyCameraStateAction, with dirty in place of paused and layoutChanged in
    // place of released.
    val timeRange = surfaceRenderer.clipState
    val camera = CameraManager.findCameraById(timeRange.cameraId)
    val cameraFrame = FrameManager.findFrameById(timeRange.frameId) ?: CameraFrame.noneFrame
    // set crop rect
    (surfaceRenderer.frameTexture?.get(BoundsFilter.key) as BoundsFilter?)?.bounds?.set(timeRange.cropRect)
    // set effect model and config
    val effectPipeline = surfaceRenderer.frameTexture?.get(EffectPipeline.KEY) as EffectPipeline?
    effectPipeline?.let {
        // layoutChanged is cleared after use, so resetMotionBurr runs once per change.
        if (surfaceRenderer.layoutChanged) {
            effectPipeline.resetMotionBurr()
            surfaceRenderer.layoutChanged = false
        }
        effectPipeline.enabled = !surfaceRenderer.dirty
        effectPipeline.setFrameConfig(FrameConfigLoader.loadConfig(cameraFrame))
        effectPipeline.setEffect(EffectResolver.resolveImportEffect(camera, true, 2))
    }
    // set frame model and config
    val frameEffectRenderer = surfaceRenderer.frameTexture?.get(FrameEffectRenderer.renderKey) as FrameEffectRenderer?
    frameEffectRenderer?.let {
        frameEffectRenderer.enabled = !surfaceRenderer.dirty && !timeRange.frameId.contains("default_frame")
        frameEffectRenderer.setConfig(FrameConfigLoader.loadConfig(cameraFrame))
    }
    // set vertices
    surfaceRenderer.glFilter?.setVertices(surfaceRenderer.vertices, surfaceRenderer.texCoords)
    // reload the snapshot from file, applying EXIF flips; it stays null if EXIF can't be read
    if (surfaceRenderer.metadataChanged) {
        // With no metadata, the function returns before anything is drawn and metadataChanged
        // stays set, so the next run tries again.
        val metadata = surfaceRenderer.metadata ?: return
        val oldSnapshot = surfaceRenderer.snapshot
        // The previous bitmap is recycled before the new one is loaded, so the texture step below
        // must check isRecycled.
        if (oldSnapshot != null && !oldSnapshot.isRecycled) {
            oldSnapshot.recycle()
        }
        val bitmap = a_2.h(metadata.filePath, 0f)
        var snapshot: Bitmap? = null
        val exif: ExifInterface? = try {
            ExifInterface(metadata.filePath)
        } catch (e: Exception) {
            null
        }
        exif?.let {
            // Only the flip-type orientations are handled; the rotate orientations fall to else
            // and keep the bitmap as loaded.
            snapshot = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> a_2.t(bitmap)

                ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> a_2.A(bitmap)

                else -> bitmap
            }
            // If a_2.t or a_2.A returned a different bitmap, the loaded one is recycled, since
            // only snapshot is kept.
            if (bitmap != snapshot) {
                bitmap.recycle()
            }
        }
        surfaceRenderer.snapshot = snapshot
    }
    // create new texture
    if (surfaceRenderer.metadataChanged || surfaceRenderer.surfaceHelper == null) {
        val snapshot = surfaceRenderer.snapshot
        // metadataChanged is cleared only once a texture is built, so a failed load is retried on the
        // next render.
        if (snapshot != null && !snapshot.isRecycled) {
            // The previous GlTexture is unreferenced before it is replaced.
            surfaceRenderer.surfaceHelper?.unref()
            surfaceRenderer.surfaceHelper = GlTexture(snapshot)
            surfaceRenderer.metadataChanged = false
        }
    }
    surfaceRenderer.surfaceHelper?.let {
        val textureRef = it.retain()
        // The request carries the retained reference, the texture itself and its size;
        // frameTexture is non-null here because it is built on the first run.
        val result = surfaceRenderer.frameTexture!!.apply(FrameRequest(textureRef, it, it.width, it.height))
        // Rebinding framebuffer 0 sends drawing back to the window surface, whatever the chain
        // left bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        val clearColor = surfaceRenderer.clearColor
        // Alpha is fixed at 1, and only the first three clearColor entries are read.
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // The blurred result covers the whole surface, not the layout viewport.
        GLES20.glViewport(0, 0, surfaceRenderer.width, surfaceRenderer.height)
        GaussianBlurFilter.`renderTexture$default`(surfaceRenderer.glFilter!!, result.texture, null, 28)
        // The chain's result is released once it has been drawn.
        result.release()
        val glRenderer = surfaceRenderer.renderer
        // Without a current surface the frame is drawn but never presented.
        if (glRenderer != null && glRenderer.currentSurface != null) {
            val glCore = glRenderer.getGlCore()
            val surface = glRenderer.currentSurface
            EGL14.eglSwapBuffers(glCore.display, surface)
        }
    }
}

/**
 * The job SurfaceRenderer.scheduleRender queues on the renderer's GL thread.
 */
class RenderFrameCoroutine(private val surfaceRenderer: SurfaceRenderer) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(renderer: GlRenderer, scope: CoroutineScope) = renderer.runRenderFrame(surfaceRenderer)
}
