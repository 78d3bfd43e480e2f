/*
 * Wraps ResolutionLimits.getMaxResolution(false) as a no-argument supplier, widening its non-null
 * Int to Int?.
 */
package com.prilaren.camcorder.helper

/**
 * Supplies [ResolutionLimits.getMaxResolution] queried with `false`.
 */
object CameraIdOffProvider : Function0<Int?> {
    override fun invoke(): Int? {
        val maxResolution: Int = ResolutionLimits.getMaxResolution(false)
        return maxResolution
    }
}
