package com.prilaren.camcorder.activity.camera

import androidx.activity.viewModels
import com.prilaren.camcorder.project.vm.ProjectPreviewVM

suspend fun CameraActivity.loadProjectPreviewCoroutine(projectId: Long) {

    val vm by viewModels<ProjectPreviewVM>()
    // The ViewModel is resolved here on first access; the project page selects the pending id.
    vm.pendingProjectId.value = projectId

}
