/*
 * Two texel offset floats, each defaulting to 0f, carried as a ParamModel; toString lists both by
 * name.
 */
package com.prilaren.camcorder.model.effect.params

data class ACNOMOBlurModel(
    val texelWidthOffset: Float = 0f,
    val texelHeightOffset: Float = 0f,
) : ParamModel {

    override fun toString(): String {
        return "ACNOMOBlurModel(texelWidthOffset=$texelWidthOffset, texelHeightOffset=$texelHeightOffset)"
    }
}
