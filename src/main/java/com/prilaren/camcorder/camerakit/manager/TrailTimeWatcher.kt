/*
 * Polls every 10 seconds for a day change against the stored trail time.
 */
package com.prilaren.camcorder.camerakit.manager

import com.prilaren.camcorder.manager.ServerTimeManager
import kotlinx.coroutines.delay

suspend fun watchTrailTime() {
    // The loop ends only when the coroutine is cancelled, which delay observes.
    while (true) {
        // The current millis plus ServerTimeManager.getTime() is compared with trailData.time.
        val serverDaily = System.currentTimeMillis() + ServerTimeManager.getTime()
        if (TrailManager.isDifferentDay(serverDaily, TrailManager.trailData.time)) {
            TrailManager.getAdjustedTime()
        }
        delay(10000L)
    }
}
