/*
 * Installs the given TrailData, then keeps recomputing trail times from the camera list and two
 * time sources, sending each result to SAVE_TRAIL.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.activity.camera.FilterStepCollector
import com.prilaren.camcorder.manager.ServerTimeManager
import com.prilaren.camcorder.model.trail.TrailData
import kotlinx.coroutines.flow.combine

suspend fun initTrailData(cameraTrailData: TrailData) {
    // Assigned before collecting starts, so updateTrailTimes and the watcher see the restored
    // data.
    TrailManager.trailData = cameraTrailData

    // 相机、服务器时间或本地时间任一更新时都会重新触发
    combine(CameraManager.cameraFlow, ServerTimeManager.timeState, TrailManager.currentTimeState) { camera, serviceTime, localTime ->
        updateTrailTimes(camera, serviceTime as Long, localTime as Long)
    }.collect(FilterStepCollector.SAVE_TRAIL)
}
