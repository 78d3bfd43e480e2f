/*
 * Holds a background colour string and a border list, and picks the border whose targetRatio is
 * nearest a given ratio.
 */
package com.prilaren.camcorder.model.effect.params

import kotlin.math.abs

data class BorderModel(
    val backgroundColor: String = "#FF000000",
    val borders: List<Border>,
) : ParamModel {

    fun findBestFitBorder(ratio: Float): Border {
        // 找出距离ratio最近的一个box
        var bestFit = borders[0]
        var minDiff = Float.MAX_VALUE
        for (border in borders) {
            abs(border.targetRatio - ratio).let { diff ->
                if (diff < minDiff) {
                    minDiff = diff
                    bestFit = border
                }
            }
        }
        return bestFit
    }

    override fun toString(): String {
        return "BorderModel(backgroundColor=$backgroundColor, borders=$borders)"
    }
}
