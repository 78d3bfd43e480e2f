package com.prilaren.camcorder.activity.camera

import androidx.activity.viewModels
import com.prilaren.camcorder.project.vm.ProjectPreviewVM

suspend fun CameraActivity.loadProjectPreviewCoroutine(projectId: Long) {

    val vm by viewModels<ProjectPreviewVM>()
    // The ViewModel is resolved here on first access; send may suspend until the channel takes the
    // id.
    vm.events.emit(projectId)

}
