package com.prilaren.camcorder.project.frag

import app.album.TaskRunnable
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.project.ProjectRepository
import com.prilaren.camcorder.project.vm.ProjectVM
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Maps each selected project id to its position under the current filter and opens the preview
 * there.
 */
class SelectedProjectCollector(
    private val fragment: ProjectFragment,
    private val projectVMDelegate: Lazy<ProjectVM>
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        val filter = projectVMDelegate.value.filter.value
        // "all" loads every project; any other filter value goes to the repository as is.
        val projects: List<Project> = if (filter != "all") {
            ProjectRepository.getProjectsByCamera(filter)
        } else {
            ProjectRepository.getAllProjects()
        }
        // Position of the selected project in the loaded list, -1 if absent
        val index = projects.indexOfFirst { it.id == value }
        // An id absent from the loaded list leaves preview state and pager untouched.
        if (index < 0) return
        fragment.previewVm.itemsState.value = ArrayList(projects)
        fragment.previewVm.selectedIndex.value = index
        // The preview opens from the root view's queue (TaskRunnable kind 14), from this index.
        fragment.binding.root.post(TaskRunnable(14, fragment, Ref.IntRef().apply { element = index }))
    }
}
