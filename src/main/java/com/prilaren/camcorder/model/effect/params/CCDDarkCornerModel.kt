/*
 * Immutable ParamModel holder whose three fields all default to 0f.
 */
package com.prilaren.camcorder.model.effect.params

data class CCDDarkCornerModel(
    val intensity: Float = 0f,
    val innerRadius: Float = 0f,
    val outerRadius: Float = 0f
) : ParamModel
