/*
 * Fetches the latest project in the ProjectDatabase.exceptionHandler context and shows its
 * thumbnail on the camera fragment. If there is no project, it clears the gallery thumbnail.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.project.getLatestProject
import com.prilaren.camcorder.project.db.ProjectDatabase
import kotlinx.coroutines.withContext

class GalleryThumbLoader(private val fragment: CameraFragment) {
    suspend fun load() {
        val latest: Project? = withContext(ProjectDatabase.exceptionHandler) {
            getLatestProject()
        }
        if (latest != null) {
            fragment.loadProjectThumb(latest, false)
        } else {
            // Setting null removes any thumbnail left from an earlier project.
            fragment.ivGalleryThumb.setImageDrawable(null)
        }
    }
}
