/*
 * Holds two Int counts; as a non-data class it compares by identity.
 */
package com.prilaren.camcorder.model.trail

class TrialTime(
    val trialTimes: Int,
    val remainderTimes: Int,
)
