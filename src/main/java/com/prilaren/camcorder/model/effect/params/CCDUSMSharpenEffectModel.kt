/*
 * ParamModel holder where every field has a default and each can be overridden by name.
 */
package com.prilaren.camcorder.model.effect.params

data class CCDUSMSharpenEffectModel(
    val strength: Float = 0.5f,
    val radius: Float = 0f,
    val lumiThreshold: Float = 0.9f,
    val lumiWeaken: Float = 0f
) : ParamModel
