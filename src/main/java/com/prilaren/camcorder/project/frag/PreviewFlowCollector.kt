/*
 * Collects the shared view model's showHint flow into a ProjectPreviewFlowCollector built with
 * code 4.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectPreviewVM

class PreviewFlowCollector(
    private val fragment: ProjectPreviewFragment
) {

    suspend fun run() {
        val previewVM = fragment.sharedVm
        previewVM.showHint.collect(ProjectPreviewFlowCollector(fragment, 4))
    }

}
