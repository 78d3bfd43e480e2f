/*
 * Immutable ParamModel holder whose defaults match the noiseIntensity and bayerSwitch defaults in
 * CCDBloomingEffectModel.
 */
package com.prilaren.camcorder.model.effect.params

data class CCDBloomingNoiseEffectModel(
    val noiseIntensity: Float = 0.06f,
    val bayerSwitch: Int = 1,
) : ParamModel
