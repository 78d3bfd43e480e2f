/*
 * Wraps ResolutionLimits.getMaxResolution(true) as a no-argument supplier, widening its non-null
 * Int to Int?.
 */
package com.prilaren.camcorder.helper

/**
 * Supplies [ResolutionLimits.getMaxResolution] queried with `true`.
 */
object CameraIdOnProvider : Function0<Int?> {
    override fun invoke(): Int? {
        val maxResolution: Int = ResolutionLimits.getMaxResolution(true)
        return maxResolution
    }
}
