/*
 * Structure, sharpen and blur amounts for a details filter, all starting at zero.
 */
package com.prilaren.camcorder.model.effect.params

data class DetailsFilterModel(
    val structure: Float = 0f,
    val sharpen: Float = 0f,
    val blur: Float = 0f,
): ParamModel
