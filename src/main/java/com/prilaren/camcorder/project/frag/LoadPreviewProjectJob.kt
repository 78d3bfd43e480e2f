/*
 * Logs a preview event naming the camera of the project at the selected index; an unknown id logs
 * nothing.
 */
package com.prilaren.camcorder.project.frag

import analytics.EventLogger
import com.prilaren.camcorder.project.getProjectById

// 加载预览页面的项目
suspend fun loadPreviewProject(fragment: ProjectPreviewFragment) {
    val id = fragment.previewVm.ids.value[fragment.previewVm.selectedIndex.value]
    val project = getProjectById(id) ?: return
    EventLogger.log("预览页_相机" + project.camera)
}
