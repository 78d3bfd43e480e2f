/*
 * Glow parameters defaulting to intensity 1, threshold 0.8 and blurRadius 10.
 */
package com.prilaren.camcorder.model.effect.params

data class ORGlowEffect2Model(
    val intensity: Float = 1f,
    val threshold: Float = 0.8f,
    val blurRadius: Float = 10f
) : ParamModel
