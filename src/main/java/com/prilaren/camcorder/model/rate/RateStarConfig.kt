/*
 * Holds one flag, shouldPop, which is true unless set otherwise.
 */
package com.prilaren.camcorder.model.rate

data class RateStarConfig(
    val shouldPop: Boolean = true
)
