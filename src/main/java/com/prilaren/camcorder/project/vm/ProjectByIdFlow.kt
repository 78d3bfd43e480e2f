/*
 * Collector adapter that looks up each incoming id with getProjectById and passes the resulting
 * project, possibly null, on to upstream.
 */
package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.project.getProjectById
import kotlinx.coroutines.flow.FlowCollector

internal class ProjectByIdFlow(
    private val upstream: FlowCollector<Project?>
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        getProjectById(value).let {
            upstream.emit(it)
        }
    }
}
