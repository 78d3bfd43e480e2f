/*
 * Collects the preview ViewModel's selected index, feeding each value to a ProjectFilterCollector
 * built from the filter ViewModel delegate and 1.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectFilterVM

suspend fun collectListSelection(
    fragment: ProjectFragment,
    projectVMDelegate: Lazy<ProjectFilterVM>,
) {
    ProjectFragment.getProjectPreviewVm(fragment).selectedIndex
        .collect(ProjectFilterCollector(projectVMDelegate, 1))
}
