package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Clears both references after detaching; the next attach recreates eglSurface.
 */
suspend fun GlRenderer.runDetachSurface(surfaceRenderer: SurfaceRenderer) {
    detachSurface(surfaceRenderer.eglSurface)
    surfaceRenderer.eglSurface = null
    surfaceRenderer.surface = null
}

/**
 * The job SurfaceHolderCallback queues on the renderer's GL thread when the surface is destroyed.
 */
class DetachSurfaceCoroutine(private val surfaceRenderer: SurfaceRenderer) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(renderer: GlRenderer, scope: CoroutineScope) = renderer.runDetachSurface(surfaceRenderer)
}
