package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

/**
 * Suspends until selectedCount completes or the calling coroutine is cancelled.
 */
suspend fun CameraStateCollector(
    vmDelegate: Lazy<ProjectVM>,
    fragment: ProjectFragment,
) {
    // 3 selects the selected-count handler of the shared collector
    vmDelegate.value.selectedCount.collect(ProjectFlowCollector(fragment, 3))
}
