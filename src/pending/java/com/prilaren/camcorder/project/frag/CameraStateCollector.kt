package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

/**
 * Suspends until itemListFlow completes or the calling coroutine is cancelled.
 */
suspend fun CameraStateCollector(
    vmDelegate: Lazy<ProjectVM>,
    fragment: ProjectFragment,
) {
    // 3 selects the item-list handler of the shared collector
    vmDelegate.value.itemListFlow.collect(ProjectFlowCollector(fragment, 3))
}
