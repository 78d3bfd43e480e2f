/*
 * Keeps the slide import hints in step with the selected media paths and the current camera,
 * recomputing them through one ImportSlideHintUpdater whenever either flow emits.
 */
package com.prilaren.camcorder.camerakit.frag

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class ImportPhotoFlowCollector(
    private val fragment: ImportPhotoCameraFragment,
) {

    /**
     * combine waits until both flows have emitted once and then passes the latest pair on every
     * emission; this call suspends until the flows end or the coroutine is cancelled.
     */
    suspend fun collect() {
        val fileUrlsFlow = fragment.cameraVM.mediaPathFlow
        val cameraFlow = fragment.cameraVM.analogCameraFlow

        val importSlideHintUpdater = ImportSlideHintUpdater(fragment)
        // 监听变化进行更新ui
        fileUrlsFlow.combine(cameraFlow) { fileUrls, camera ->
            importSlideHintUpdater.update(fileUrls, camera)
        }.collect()
    }
}
