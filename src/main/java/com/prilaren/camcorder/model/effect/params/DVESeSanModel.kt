/*
 * DVESeSan parameters: intensity, an angle stored as a fraction of a full turn, sigma and one bias
 * per colour channel.
 */
package com.prilaren.camcorder.model.effect.params

import com.fasterxml.jackson.annotation.JsonIgnore

data class DVESeSanModel(
    val intensity: Float = 1f,
    val radians: Float = 0f, // renderRadians = PI * 2 * radians

    val sigma: Float = 3f,
    val rBias: Float = 1f,
    val gBias: Float = 0f,
    val bBias: Float = 0.5f,
) : ParamModel {

    /**
     * The getter is excluded from Jackson output because it is derived from radians; radians 0.25
     * gives about 1.5708.
     */
    @get:JsonIgnore
    val renderRadians: Float
        get() = (Math.PI * 2 * radians).toFloat()
}
