/*
 * Tears down the renderer's GL state in this order: the fallback surface (then set to null), the
 * core, this thread's cached framebuffer if there is one, and finally the executor.
 */
package com.prilaren.camcorder.gl

import android.opengl.GLES20
import app.cache.TextureCache

class ReleaseSurfaceCoroutine(private val renderer: GlRenderer) {

    suspend fun run() = with(renderer) {
        fallbackSurface?.let {
            glCore.releaseSurface(it)
            fallbackSurface = null
        }
        glCore.release()
        TextureCache.threadFramebuffer.get()?.let { GLES20.glDeleteFramebuffers(1, it, 0) }
        executor.shutdown()
    }
}
