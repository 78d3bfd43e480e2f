package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM
import kotlinx.coroutines.flow.filterIsInstance

suspend fun collectProjectFlow(
    fragment: ProjectFragment,
    projectVMDelegate: Lazy<ProjectVM>
) {
    // Every tapped project's id (a single Long in messages) re-syncs the preview list and opens
    // the preview through SelectedProjectCollector.
    projectVMDelegate.value.messages.filterIsInstance<Long>()
        .collect(SelectedProjectCollector(fragment, projectVMDelegate))
}
