/*
 * Saves the selected projects through projectVm only when invoked with true.
 */
package com.prilaren.camcorder.project.frag

internal class ProjectListRefreshCallback(
    private val fragment: ProjectListFragment,
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        if (!v) return
        fragment.projectVm.saveSelectedProjects()
    }
}
