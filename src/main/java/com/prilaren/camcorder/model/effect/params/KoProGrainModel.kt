/*
 * Immutable grain-effect parameter set implementing ParamModel; every field defaults to zero.
 */
package com.prilaren.camcorder.model.effect.params

data class KoProGrainModel(
    val amount: Float = 0f, val alpha: Float = 0f, val roughness: Float = 0f,
    val size: Float = 0f, val highlights: Float = 0f, val useBrightSize: Float = 0f,
    val useBrightness: Float = 0f
) : ParamModel
