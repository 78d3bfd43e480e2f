/*
 * Single-field ParamModel holder where intensity defaults to 1.0f when omitted.
 */
package com.prilaren.camcorder.model.effect.params

data class CCDGLDNoiseEffectModel(
    val intensity: Float = 1.0f,
) : ParamModel
