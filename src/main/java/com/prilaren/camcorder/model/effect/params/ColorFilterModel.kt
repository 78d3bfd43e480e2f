/*
 * ParamModel holder with no defaults, whose data-class equality compares saturation, fade and
 * vibrance.
 */
package com.prilaren.camcorder.model.effect.params

data class ColorFilterModel(
    val saturation: Float,
    val fade: Float,
    val vibrance: Float
) : ParamModel
