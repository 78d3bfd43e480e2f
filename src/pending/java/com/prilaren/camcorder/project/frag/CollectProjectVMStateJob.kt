/*
 * Collects the filter ViewModel's filter flow into a ProjectFilterCollector built with 0,
 * suspending until the flow ends or is cancelled.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectFilterVM

// 监听VM的变化
suspend fun collectProjectVmState(projectVMDelegate: Lazy<ProjectFilterVM>) {
    ProjectFragment.getFilterVm(projectVMDelegate).filterFlow
        .collect(ProjectFilterCollector(projectVMDelegate, 0))
}
