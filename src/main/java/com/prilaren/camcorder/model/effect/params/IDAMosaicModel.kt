/*
 * IDAMosaic keeps a mutable tile size from 0.2 to 1.0, which callers read and write by key on a
 * 0-to-1 scale.
 */
package com.prilaren.camcorder.model.effect.params

import com.fasterxml.jackson.annotation.JsonIgnore

data class IDAMosaicModel(
    var tileSize: Float = 0.2f // 0.2 - 1.0
) : ParamModel {

    @JsonIgnore
    fun displayValueWithKey(key: String): Float {
        // A tileSize of 0.6 shows as 0.5; any other key reads as 0.
        return when(key) {
            "tileSize" -> {
                (tileSize - 0.2f) / 0.8f
            }
            else -> 0f
        }
    }

    @JsonIgnore
    fun setValueWithKey(key: String, value: Float) {
        when(key) {
            "tileSize" -> {
                // Reverses the display mapping, so 0.5 stores 0.6; other keys are ignored.
                tileSize = value * 0.8f + 0.2f
            }
        }
    }

    companion object {
        /**
         * Reports one adjustable value, matching the single key handled above.
         */
        fun adjustValueCount(): Int = 1
    }
}
