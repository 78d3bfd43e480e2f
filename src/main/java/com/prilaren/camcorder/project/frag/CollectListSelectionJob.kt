/*
 * Forwards every preview selectedIndex emission to ProjectFilterCollector with tag 1, passing the
 * ProjectVM still wrapped in its Lazy.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

suspend fun collectListSelection(
    fragment: ProjectFragment,
    projectVMDelegate: Lazy<ProjectVM>,
) {
    fragment.previewVm.selectedIndex
        .collect(ProjectFilterCollector(projectVMDelegate, 1))
}
