/*
 * Holds a frame's render templates and picks the one whose "WxH" ratio string is closest to a
 * requested aspect ratio.
 */
package com.prilaren.camcorder.model.frame

import kotlin.math.abs

data class CameraFrameRenderConfig(
    val frameId: String,
    val supportRatio: List<String>,
    val templates: List<CameraFrameRenderTemplate>
) {
    private fun compatRatio(it: CameraFrameRenderTemplate): Float {
        val s = it.ratio.split("x")
        // A malformed ratio scores Float.MAX_VALUE, so the loop never selects it and templates[0]
        // remains the fallback.
        if (s.size != 2) return Float.MAX_VALUE
        return try {
            s[0].toFloat() / s[1].toFloat()
        } catch (e: Exception) {
            Float.MAX_VALUE
        }
    }

    fun findMostCompatTemplate(ratio: Float): CameraFrameRenderTemplate {
        // An empty template list throws here at templates[0].
        if (templates.size == 1) return templates[0]

        var mostSuitTemplate = templates[0]
        var mostRatioOffSet = Float.MAX_VALUE

        templates.forEach {
            // For templates "16x9" and "4x3" with an input of 1.5, the offsets are about 0.28 and
            // 0.17, so "4x3" wins; on a tie the earlier template is kept.
            val ratioOffSet = abs(compatRatio(it) - ratio)
            if (ratioOffSet < mostRatioOffSet) {
                mostRatioOffSet = ratioOffSet
                mostSuitTemplate = it
            }
        }

        return mostSuitTemplate
    }
}
