/*
 * Holds an on/off switch and a start and end time window for the Halloween feature, each with a
 * default value.
 */
package com.prilaren.camcorder.model.halloween

data class HalloweenConfig(
    val halloweenSwitch: Boolean = true,
    val startTime: Long = 1729785600000L,
    val endTime: Long = 1730822400000L
)
