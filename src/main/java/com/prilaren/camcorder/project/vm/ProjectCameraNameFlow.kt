/*
 * Maps each incoming project to its camera name for upstream, sending the literal text "null"
 * whenever that name would otherwise be null.
 */
package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.model.Project
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectCameraNameFlow(
    private val upstream: FlowCollector<String>
) : FlowCollector<Project?> {
    override suspend fun emit(value: Project?) {
        upstream.emit(value?.camera ?: "null")
    }
}
