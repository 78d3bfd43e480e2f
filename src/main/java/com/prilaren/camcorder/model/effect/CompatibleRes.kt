/*
 * Named resolution whose compatRatio is width over height in float math, so 1920 by 1080 gives
 * about 1.78.
 */
package com.prilaren.camcorder.model.effect

import com.fasterxml.jackson.annotation.JsonIgnore

data class CompatibleRes(
    val resName: String,
    val width: Int,
    val height: Int,
) {
    @get:JsonIgnore
    val compatRatio: Float
        get() = width * 1.0f / height
}
