/*
 * Moves the renderer onto a new EGL window surface for the holder, detaching the old one first,
 * then requests a redraw.
 */
package com.prilaren.camcorder.edit.controller

import android.view.SurfaceHolder
import com.prilaren.camcorder.gl.GlRenderer

suspend fun GlRenderer.runAttachSurface(surfaceRenderer: SurfaceRenderer, holder: SurfaceHolder) {
    detachSurface(surfaceRenderer.eglSurface)
    surfaceRenderer.eglSurface = getGlCore().createWindowSurface(holder.surface)
    setSurface(surfaceRenderer.eglSurface)
    surfaceRenderer.scheduleRender()
}
