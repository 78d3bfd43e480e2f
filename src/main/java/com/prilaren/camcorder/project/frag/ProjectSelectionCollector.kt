/*
 * Collects the project view model's folderFlow into a ProjectFlowCollector built with code 0.
 * Reading the Lazy delegate creates the view model on first use.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

class ProjectSelectionCollector(
    private val projectVMDelegate: Lazy<ProjectVM>,
    private val fragment: ProjectFragment
) {

    suspend fun collect() {
        projectVMDelegate.value.folderFlow.collect(ProjectFlowCollector(fragment, 0))
    }

}
