/*
 * Glow, grain and vignette amounts for KoEffect; vignette starts at 0.5 and the others at zero.
 */
package com.prilaren.camcorder.model.effect.params

data class KoEffectModel(
    val glow: Float = 0f,
    val grain: Float = 0f,
    val vignette: Float = 0.5f,
) : ParamModel
