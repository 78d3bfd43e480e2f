/*
 * Holds a single frame id, which defaults to the string "none".
 */
package com.prilaren.camcorder.model.effect.params

data class DefaultFrameModel(
    val frameId: String = "none",
) : ParamModel
