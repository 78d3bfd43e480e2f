/*
 * Pairs a Long time with TrialTime entries keyed by String.
 */
package com.prilaren.camcorder.model.trail

data class TrailData(
    val time: Long,
    val trailTimeMap: Map<String, TrialTime>,
)
