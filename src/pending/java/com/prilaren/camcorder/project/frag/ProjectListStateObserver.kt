/*
 * Collects the list ViewModel's list state into a ProjectListCollector2 built with 0.
 */
package com.prilaren.camcorder.project.frag

suspend fun observeListState(fragment: ProjectListFragment) {
    ProjectListFragment.getProjectListVm(fragment).listState
        .collect(ProjectListCollector2(fragment, 0))
}
