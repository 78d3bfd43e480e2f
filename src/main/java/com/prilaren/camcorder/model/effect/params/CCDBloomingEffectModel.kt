/*
 * Immutable ParamModel holder with a default for every field, so a no-argument instance is valid.
 */
package com.prilaren.camcorder.model.effect.params

/**
 * copy() can override one value and keep the rest as they are.
 */
data class CCDBloomingEffectModel(
    val r: Float = 0.25f,
    val g: Float = 0.3f,
    val b: Float = 0.65f,
    val intensity: Float = 0.25f,
    val originSwitch: Int = 0,
    val minLength: Float = 1200f,
    val noiseIntensity: Float = 0.06f,
    val bayerSwitch: Int = 1,
) : ParamModel
