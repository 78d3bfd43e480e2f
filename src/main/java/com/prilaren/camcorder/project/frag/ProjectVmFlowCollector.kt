/*
 * Collects the view model's multi-select mode flow into a ProjectFlowCollector given mode 1,
 * creating the view model on first use.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM
import kotlinx.coroutines.CoroutineScope

class ProjectVmFlowCollector(
    private val projectVM: Lazy<ProjectVM>,
    private val fragment: ProjectFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        projectVM.value.multiSelectMode.collect(ProjectFlowCollector(fragment, 1))
    }
}
