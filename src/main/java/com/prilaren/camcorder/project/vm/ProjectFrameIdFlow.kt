/*
 * Maps each incoming project to its frame id for upstream, falling back to CameraFrame.noneFrame's
 * id when there is no project or frame, so collectors always receive a string.
 */
package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.frame.CameraFrame
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectFrameIdFlow(
    private val upstream: FlowCollector<String>
) : FlowCollector<Project?> {
    override suspend fun emit(value: Project?) {
        upstream.emit(value?.frame ?: CameraFrame.noneFrame.id)
    }
}
