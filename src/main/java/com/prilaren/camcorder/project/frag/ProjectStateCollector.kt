package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

/**
 * Suspends until uiState completes or the calling coroutine is cancelled.
 */
suspend fun ProjectStateCollector(
    vmDelegate: Lazy<ProjectVM>,
    fragment: ProjectFragment,
) {
    // 4 selects the ui-state handler of the shared collector
    vmDelegate.value.uiState.collect(ProjectFlowCollector(fragment, 4))
}
