/*
 * Feeds observed projects to the shared ProjectFileCleaner, then clears temporary video through
 * Project.
 */
package com.prilaren.camcorder.activity.camera

import com.prilaren.camcorder.helper.ProjectFileCleaner
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.project.ProjectRepository
import kotlinx.coroutines.CoroutineScope

class ClearTempVideoTask {
    suspend operator fun invoke(scope: CoroutineScope) {
        ProjectRepository.observeProjects().collect(ProjectFileCleaner.instance)
        // Reached only after the projects flow completes; a never-ending flow means this never
        // runs.
        Project.clearTempVideo()
    }
}
