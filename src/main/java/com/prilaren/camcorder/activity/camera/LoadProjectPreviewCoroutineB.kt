package com.prilaren.camcorder.activity.camera

import androidx.activity.viewModels
import com.prilaren.camcorder.project.vm.ProjectPreviewVM

suspend fun CameraActivity.loadProjectPreviewCoroutineB(projectId: Long) {

    val vm by viewModels<ProjectPreviewVM>()
    // Resolved from the activity's store, so repeated calls reach the same ViewModel instance; the
    // project page selects the pending id.
    vm.pendingProjectId.value = projectId

}
