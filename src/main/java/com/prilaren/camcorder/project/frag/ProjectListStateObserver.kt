/*
 * Forwards every itemList emission to ProjectListCollector2 with tag 0.
 */
package com.prilaren.camcorder.project.frag

suspend fun observeListState(fragment: ProjectListFragment) {
    fragment.projectVm.itemList
        .collect(ProjectListCollector2(fragment, 0))
}
