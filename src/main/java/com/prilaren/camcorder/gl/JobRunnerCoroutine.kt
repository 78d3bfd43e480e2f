/*
 * Binds a suspending job to one renderer, so run needs only the caller's coroutine scope.
 */
package com.prilaren.camcorder.gl

import kotlinx.coroutines.CoroutineScope

class JobRunnerCoroutine(
    private val job: suspend (GlRenderer, CoroutineScope) -> Unit,
    private val renderer: GlRenderer
) {

    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) = job(renderer, scope)
}
