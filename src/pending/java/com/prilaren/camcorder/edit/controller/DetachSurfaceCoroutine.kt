/*
 * Detaches the current EGL surface from the renderer and clears both surface references.
 */
package com.prilaren.camcorder.edit.controller

import com.prilaren.camcorder.gl.GlRenderer

suspend fun GlRenderer.runDetachSurface(surfaceRenderer: SurfaceRenderer) {
    detachSurface(surfaceRenderer.eglSurface)
    surfaceRenderer.eglSurface = null
    surfaceRenderer.surface = null
}
