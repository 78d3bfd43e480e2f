/*
 * Resolves the lazy ProjectVM and forwards each projects emission to ProjectFilterCollector with
 * tag 0.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.vm.ProjectVM

// 监听VM的变化
suspend fun collectProjectVmState(projectVMDelegate: Lazy<ProjectVM>) {
    projectVMDelegate.value.projects
        .collect(ProjectFilterCollector(projectVMDelegate, 0))
}
