/*
 * Computes the next free-trial usage table, keyed by camera id, from the stored TrailData. The
 * camera list is captured on calls before the first non-empty one and then reused. If the adjusted
 * clock is behind the stored time, the stored data is returned unchanged; otherwise a new
 * TrailData stamped with the current time is returned.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.trail.TrailData
import com.prilaren.camcorder.model.trail.TrialTime

fun updateTrailTimes(cameras: List<AnalogCamera>, dstChangeFix: Long, localTimeDiff: Long): TrailData {
    if (!TrailManager.initialized) {
        TrailManager.pendingCameraIds = cameras

        // 列表非空时才标记为已初始化
        if (cameras.isNotEmpty()) {
            TrailManager.initialized = true
        }
    }

    val current = System.currentTimeMillis() + dstChangeFix
    // Works on a copy, so the stored map is not changed here.
    val map = HashMap(TrailManager.trailData.trailTimeMap)

    if (current < TrailManager.trailData.time) {
        // 对时的结果回退了，不更新
        return TrailManager.trailData
    }

    val isNewDay = TrailManager.isDifferentDay(current, TrailManager.trailData.time)

    TrailManager.pendingCameraIds.forEach {
        if (it.trial == null) {
            // 不是限免的相机，就清理
            if (map.containsKey(it.id)) {
                map.remove(it.id)
            }
            return@forEach
        }
        if (!map.containsKey(it.id)) {
            map[it.id] = TrialTime(it.trial!!.trialTimes, it.trial!!.trialTimes)
        } else {
            if (map[it.id]!!.trialTimes != it.trial!!.trialTimes) {
                // 限免次数发生变化，按新次数扣除已用次数
                var remainderTimes = it.trial!!.trialTimes - (map[it.id]!!.trialTimes - map[it.id]!!.remainderTimes)
                if (remainderTimes < 0) {
                    remainderTimes = 0
                }
                map[it.id] = TrialTime(it.trial!!.trialTimes, remainderTimes)
            } else {
                // The count is refilled only on a new day, and only when the trial limit itself is
                // unchanged.
                if (isNewDay) {
                    map[it.id] = TrialTime(it.trial!!.trialTimes, it.trial!!.trialTimes)
                }
            }
        }
    }

    return TrailData(current, map)
}
