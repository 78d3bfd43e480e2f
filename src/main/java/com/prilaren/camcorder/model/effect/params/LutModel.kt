/*
 * Parameters with a required lutName; intensity defaults to 1 and exposure to -0.05.
 */
package com.prilaren.camcorder.model.effect.params

data class LutModel(val lutName: String, val intensity: Float = 1f,
    val exposure: Float = -0.05f) : ParamModel
