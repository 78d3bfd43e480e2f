/*
 * Forwards every selectedCount emission to ProjectListCollector2 with tag 2.
 */
package com.prilaren.camcorder.project.frag

suspend fun collectFrameState(fragment: ProjectListFragment) {
    fragment.projectVm.selectedCount
        .collect(ProjectListCollector2(fragment, 2))
}
