package com.prilaren.camcorder.halloween

import com.prilaren.camcorder.model.halloween.HalloweenConfig

/**
 * Combines clockFlow and configFlow into halloweenStateFlow through isHalloweenActive (the switch on
 * and the clock between startTime and endTime, both ends inclusive).
 */
class HalloweenActiveCheck : suspend (Long, HalloweenConfig) -> Boolean {
    override suspend fun invoke(now: Long, config: HalloweenConfig): Boolean = isHalloweenActive(now, config)
}
