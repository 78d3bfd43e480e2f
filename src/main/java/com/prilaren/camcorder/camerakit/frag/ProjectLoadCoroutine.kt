/*
 * Suspends until the deferred project is ready, then hands it to the fragment and refreshes the
 * fragment's views, in that order.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.model.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class ProjectLoadCoroutine(
    private val fragment: ImageVideoCameraFragment,
    private val project: Deferred<Project>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        // If the deferred failed, await rethrows and updateViews is skipped.
        fragment.handleRecordedProject(project.await())
        fragment.updateViews()
    }
}
