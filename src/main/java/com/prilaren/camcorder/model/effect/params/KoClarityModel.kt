/*
 * Holds one clarity amount for KoClarity, defaulting to zero.
 */
package com.prilaren.camcorder.model.effect.params

data class KoClarityModel(
    val clarity: Float = 0f
) : ParamModel
