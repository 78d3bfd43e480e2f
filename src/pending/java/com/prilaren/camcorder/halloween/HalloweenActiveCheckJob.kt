package com.prilaren.camcorder.halloween

import com.prilaren.camcorder.model.halloween.HalloweenConfig

/**
 * Combines clockFlow and configFlow into halloweenStateFlow: true while the switch is on and the
 * clock lies between startTime and endTime, both ends inclusive.
 */
class HalloweenActiveCheck : suspend (Long, HalloweenConfig) -> Boolean {
    override suspend fun invoke(now: Long, config: HalloweenConfig): Boolean =
        config.halloweenSwitch && config.startTime <= now && now <= config.endTime
}
