package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

suspend fun collectProjectFlow(
    fragment: ProjectFragment,
    projectVMDelegate: Lazy<ProjectVM>
) {
    // Every id from selectedIdFlow re-syncs the preview list and pager through
    // SelectedProjectCollector.
    projectVMDelegate.value.selectedIdFlow
        .collect(SelectedProjectCollector(fragment, projectVMDelegate))
}
