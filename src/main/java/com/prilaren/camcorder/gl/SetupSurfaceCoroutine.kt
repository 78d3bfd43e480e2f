package com.prilaren.camcorder.gl

import app.egl.EglCore

class SetupSurfaceCoroutine(private val renderer: GlRenderer) {

    suspend fun run() = with(renderer) {
        // New core shares the context of the existing one, if any.
        glCore = EglCore(core?.sharedEGl, 1)
        // Kept in a field so the release step can free it later.
        fallbackSurface = glCore.createSurface()
        setSurface(fallbackSurface)
    }
}
