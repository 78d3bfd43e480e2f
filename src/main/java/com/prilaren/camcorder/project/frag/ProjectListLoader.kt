/*
 * Reloads the current project list through the fragment's projectVm.
 */
package com.prilaren.camcorder.project.frag

class ProjectListLoader(
    private val fragment: ProjectListFragment
) {

    suspend fun run() {
        fragment.projectVm.reloadCurrent()
    }

}
