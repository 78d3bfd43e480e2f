/*
 * Marks the preview ready, then starts six concurrent collectors as child coroutines of the
 * receiving scope, one per fragment flow.
 */
package com.prilaren.camcorder.project.frag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviewLaunchTask(
    private val fragment: ProjectPreviewFragment
) {

    /**
     * As a CoroutineScope extension, every launched job belongs to the caller's scope, so
     * cancelling that scope stops all six collectors together.
     */
    fun CoroutineScope.start() {
        val previewVM = fragment.previewVm
        // The flag is set synchronously, before any of the launched collectors gets a chance to
        // run.
        previewVM.isPreviewReady = true

        launch {
            fragment.collectState()
        }

        launch {
            fragment.collectItems()
        }

        launch {
            fragment.collectStatus()
        }

        launch {
            val cacheDebugController = PreviewStateCollector(fragment)
            cacheDebugController.run()
        }

        launch {
            val cutProgressController = PreviewFlowCollector(fragment)
            cutProgressController.run()
        }

        launch {
            val conflictDialogController = PreviewNavigationCollector(fragment)
            conflictDialogController.run()
        }
    }

}
