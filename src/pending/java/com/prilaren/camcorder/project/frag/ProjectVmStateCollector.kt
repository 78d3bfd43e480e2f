/*
 * Collects the project view model's eventFlow with a ProjectFlowCollector built with the fragment
 * and 2, suspending for as long as collection runs.
 */
package com.prilaren.camcorder.project.frag

import kotlinx.coroutines.CoroutineScope

class ProjectVmStateCollector(
    private val projectVM: Lazy<*>,
    private val fragment: ProjectFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ProjectFragment.getProjectVM(projectVM).eventFlow.collect(ProjectFlowCollector(fragment, 2))
    }
}
