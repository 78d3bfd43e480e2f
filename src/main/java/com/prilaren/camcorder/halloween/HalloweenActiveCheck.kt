/*
 * Returns true only while the switch is on and currentTime lies within startTime to endTime, both
 * ends inclusive.
 */
package com.prilaren.camcorder.halloween

import com.prilaren.camcorder.model.halloween.HalloweenConfig

suspend fun isHalloweenActive(currentTime: Long, config: HalloweenConfig): Boolean {
    return if (!config.halloweenSwitch) {
        false
    } else {
        val start = config.startTime
        val end = config.endTime
        currentTime <= end && currentTime >= start
    }
}
