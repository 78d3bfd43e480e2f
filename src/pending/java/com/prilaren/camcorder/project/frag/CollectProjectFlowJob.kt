/*
 * Collects selected project ids from the filter ViewModel; SelectedProjectCollector then reloads
 * the matching list and moves the preview to that project.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectFilterVM

suspend fun collectProjectFlow(
    fragment: ProjectFragment,
    projectVMDelegate: Lazy<ProjectFilterVM>
) {
    ProjectFragment.getFilterVm(projectVMDelegate).selectedIdFlow
        .collect(SelectedProjectCollector(fragment, projectVMDelegate))
}
