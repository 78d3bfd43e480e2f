/*
 * Collects the shared view model's offset flow into a ProjectPreviewFlowCollector built with code
 * 3.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectPreviewVM

class PreviewStateCollector(
    private val fragment: ProjectPreviewFragment
) {

    suspend fun run() {
        val previewVM = fragment.sharedVm
        previewVM.offset.collect(ProjectPreviewFlowCollector(fragment, 3))
    }

}
