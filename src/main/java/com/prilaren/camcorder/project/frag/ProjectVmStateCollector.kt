package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

class ProjectVmStateCollector(
    private val projectVM: Lazy<ProjectVM>,
    private val fragment: ProjectFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the saved ids (LongArray) from messages, passing 2 instead of 1, until the flow
        // completes or the scope is cancelled. A plain tap's single Long is not for this collector.
        projectVM.value.messages.filterIsInstance<LongArray>().collect(ProjectFlowCollector(fragment, 2))
    }
}
