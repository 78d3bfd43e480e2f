/*
 * Collects the preview view model's selectedId flow with the shared
 * FilterStepCollector.LOG_PROJECT_FRAME collector.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.activity.camera.FilterStepCollector

class PreviewNavigationCollector(
    private val fragment: ProjectPreviewFragment
) {

    suspend fun run() {
        val previewVM = fragment.previewVm
        val collector = FilterStepCollector.LOG_PROJECT_FRAME
        previewVM.selectedId.collect(collector)
    }

}
