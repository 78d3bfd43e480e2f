/*
 * Counts the selected entries in each emitted menu list and forwards that number upstream; an
 * empty list or one with nothing selected yields 0.
 */
package com.prilaren.camcorder.project.vm

import com.prilaren.camcorder.project.view.ProjectListMenuItem
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedCountFlow(
    private val upstream: FlowCollector<Int>
) : FlowCollector<List<ProjectListMenuItem>> {
    override suspend fun emit(value: List<ProjectListMenuItem>) {
        upstream.emit(value.filter {
            it.selected
        }.size)
    }

}
