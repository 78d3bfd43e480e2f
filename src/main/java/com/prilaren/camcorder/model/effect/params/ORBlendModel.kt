/*
 * Blend parameters that choose the overlay resource whose compatRatio is nearest a requested
 * aspect ratio.
 */
package com.prilaren.camcorder.model.effect.params

import com.prilaren.camcorder.model.effect.CompatibleRes
import kotlin.math.abs

data class ORBlendModel(
    val id: String,
    val mode: Int = 0,

    val overlayRes: List<CompatibleRes>,
    val resType: Int = 0,

    val intensity: Float = 0f,

    val rotateAngle: Int = 0,
    val isGrain: Boolean = false,
) : ParamModel {
    /** Returns the overlay resource whose aspect ratio is closest to [ratio]. */
    fun findMostCompatRes(ratio: Float): CompatibleRes {
        // An empty overlayRes throws IllegalArgumentException, because the search starts from
        // index 0.
        require(overlayRes.isNotEmpty())
        if (overlayRes.size == 1) {
            return overlayRes[0]
        }

        var compatRes = overlayRes[0]
        var minCompatRatioDiff = Float.MAX_VALUE
        for (res in overlayRes) {
            val curCompatDiff = abs(res.compatRatio - ratio)
            // Strict less-than keeps the earlier entry on ties: ratio 1.5 between compatRatios 1.0
            // and 2.0 returns the 1.0 resource.
            if (curCompatDiff < minCompatRatioDiff) {
                minCompatRatioDiff = curCompatDiff
                compatRes = res
            }
        }
        return compatRes
    }
}
