/*
 * Mode and intensity for DVELowPixel; neither has a default, so both must be given.
 */
package com.prilaren.camcorder.model.effect.params

data class DVELowPixelModel (
    val mode: Int,
    val intensity: Float,
) : ParamModel
