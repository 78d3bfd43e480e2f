package com.prilaren.camcorder.gl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine GlRenderer.runOnThread launches: runs job with the renderer and this coroutine's
 * scope.
 */
class GlRunTask(
    private val job: suspend (GlRenderer, CoroutineScope) -> Unit,
    private val renderer: GlRenderer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = JobRunnerCoroutine(job, renderer).run(scope)
}

/**
 * runOnThread for Kotlin suspend blocks: block runs on the renderer's GL thread with the renderer
 * and the launched coroutine's scope.
 */
fun GlRenderer.execute(block: suspend (GlRenderer, CoroutineScope) -> Unit): Job =
    scope.launch { JobRunnerCoroutine(block, this@execute).run(this) }
