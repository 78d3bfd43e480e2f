package com.prilaren.camcorder.gl

import kotlinx.coroutines.CoroutineScope

/** The coroutine GlRenderer.releaseResources launches: frees the surface, the core and the thread. */
class GlReleaseTask(private val renderer: GlRenderer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReleaseSurfaceCoroutine(renderer).run()
    }
}
