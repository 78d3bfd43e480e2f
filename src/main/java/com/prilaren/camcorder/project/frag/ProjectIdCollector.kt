/*
 * Handles each pending project id. It resets the project filter key to "all", selects the
 * repository project whose id matches, and then sets the pending id back to -1.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.project.ProjectRepository
import com.prilaren.camcorder.project.vm.ProjectVM

class ProjectIdCollector(
    private val fragment: ProjectFragment,
    private val projectVMDelegate: Lazy<ProjectVM>
) : kotlinx.coroutines.flow.FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        handleSelectedId(value)
    }

    /**
     * A -1 id returns at once, so writing -1 at the end keeps the same request from being handled
     * twice.
     */
    suspend fun handleSelectedId(id: Long) {
        // -1L means no project is waiting to be selected.
        if (id == -1L) return

        projectVMDelegate.value
            .filterKeyState
            .value = "all"

        // The whole list is searched, so an unknown id selects nothing but still clears the
        // pending id.
        val projects = ProjectRepository.getAllProjects()
        val selectedProject = projects.find { it.id == id }
        selectedProject?.let {
            projectVMDelegate.value.toggleSelection(it.id)
        }

        fragment.previewVm.pendingProjectId.value = -1L
    }

}
