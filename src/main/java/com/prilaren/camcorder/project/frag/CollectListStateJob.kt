/*
 * Forwards every multiSelectMode emission to ProjectListCollector2 with tag 1.
 */
package com.prilaren.camcorder.project.frag

suspend fun collectListState(fragment: ProjectListFragment) {
    fragment.projectVm.multiSelectMode
        .collect(ProjectListCollector2(fragment, 1))
}
