/*
 * Wraps a frame-list flow so that each emitted list is filtered by FrameManager.filterByMinVersion
 * before it reaches the downstream collector.
 */
package com.prilaren.camcorder.camerakit.frame.manager

import com.prilaren.camcorder.model.frame.CameraFrame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class VersionFilteringCollector(
    private val downstream: FlowCollector<List<CameraFrame>>,
) : FlowCollector<List<CameraFrame>> {

    override suspend fun emit(value: List<CameraFrame>) {
        downstream.emit(FrameManager.filterByMinVersion(value))
    }
}

// Passes every emitted list through the minimum version filter.
internal fun Flow<List<CameraFrame>>.versionFilter(): Flow<List<CameraFrame>> =
    object : Flow<List<CameraFrame>> {
        // Upstream is collected only when this flow is collected, once per collector, and each
        // collector gets its own filtering wrapper.
        override suspend fun collect(collector: FlowCollector<List<CameraFrame>>) {
            this@versionFilter.collect(VersionFilteringCollector(collector))
        }
    }
