package com.prilaren.camcorder.gl

import kotlinx.coroutines.CoroutineScope

/** The coroutine a new GlRenderer launches first: sets up its EGL core and fallback surface. */
class GlSetupTask(private val renderer: GlRenderer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SetupSurfaceCoroutine(renderer).run()
    }
}
