/*
 * Moves the GL renderer onto a new window surface. It detaches the previous EGL surface, builds
 * one from the holder's Surface, makes it current with setSurface, and schedules a render so the
 * new surface gets a frame.
 */
package com.prilaren.camcorder.edit.controller

import android.view.SurfaceHolder
import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope

suspend fun GlRenderer.runAttachSurface(surfaceRenderer: SurfaceRenderer, holder: SurfaceHolder) {
    // This runs before eglSurface is overwritten, because the old reference is lost after that.
    detachSurface(surfaceRenderer.eglSurface)
    surfaceRenderer.eglSurface = getGlCore().createWindowSurface(holder.surface)
    setSurface(surfaceRenderer.eglSurface)
    surfaceRenderer.scheduleRender()
}

/**
 * The job SurfaceHolderCallback queues on the new renderer's GL thread when a surface is created.
 */
class AttachSurfaceCoroutine(
    private val surfaceRenderer: SurfaceRenderer,
    private val holder: SurfaceHolder
) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(renderer: GlRenderer, scope: CoroutineScope) = renderer.runAttachSurface(surfaceRenderer, holder)
}
