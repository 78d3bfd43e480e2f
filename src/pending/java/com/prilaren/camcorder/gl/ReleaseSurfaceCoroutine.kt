/*
 * Tears down the renderer in order: the fallback surface if present, then the core, this thread's
 * cached framebuffer, and finally the executor.
 */
package com.prilaren.camcorder.gl

import app.cache.TextureCache

class ReleaseSurfaceCoroutine(private val renderer: GlRenderer) {

    suspend fun run() = with(renderer) {
        fallbackSurface?.let {
            glCore.releaseSurface(it)
            fallbackSurface = null
        }
        glCore.release()
        TextureCache.threadFramebuffer.get()?.destroy()
        executor.shutdown()
    }
}
