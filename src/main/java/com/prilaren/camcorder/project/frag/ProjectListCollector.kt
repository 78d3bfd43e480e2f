/*
 * Connects the preview view model's pendingProjectId flow to a ProjectIdCollector, so each pending
 * id emitted while collecting is handled by it.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

class ProjectListCollector(
    private val fragment: ProjectFragment,
    private val projectVMDelegate: Lazy<ProjectVM>
) {

    suspend fun collect() {
        val flow = fragment.previewVm.pendingProjectId
        val collector = ProjectIdCollector(fragment, projectVMDelegate)
        flow.collect(collector)
    }

}
