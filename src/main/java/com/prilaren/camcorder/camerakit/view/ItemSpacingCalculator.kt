/*
 * Returns the gap between items across the screen as (screenWidth − itemWidth·count − blank) /
 * (count + 0.5); for example, 1080, 3×300 and 30 give 150/3.5 ≈ 42.9.
 */
package com.prilaren.camcorder.camerakit.view

import com.prilaren.utils.ScreenUtils
import kotlin.jvm.internal.Ref

class ItemSpacingCalculator(private val count: Ref.IntRef, private val itemWidth: Int, private val blank: Float) : Function0<Float> {
    override fun invoke(): Float {
        return (ScreenUtils.getScreenWidth() - itemWidth * count.element - blank) / (count.element + 0.5f)
    }
}
