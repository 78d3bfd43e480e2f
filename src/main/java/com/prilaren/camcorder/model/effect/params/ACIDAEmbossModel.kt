/*
 * Three float parameters, each defaulting to 0f, carried as a ParamModel; toString lists them by
 * name.
 */
package com.prilaren.camcorder.model.effect.params

data class ACIDAEmbossModel(
    val strength: Float = 0f,
    val distance: Float = 0f,
    val direction: Float = 0f,
) : ParamModel {

    override fun toString(): String {
        return "ACIDAEmbossModel(strength=$strength, distance=$distance, direction=$direction)"
    }
}
