/*
 * Screen-size helpers that read display metrics from the shared context. The width scale and the
 * two aspect-ratio flags are lazy, so they are computed once, in the orientation of their first
 * use, and are never updated.
 */
package com.prilaren.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.common.primitives.a_2

object ScreenUtils {
    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale).toInt()
    }

    // 屏幕宽度相对基准宽度414的缩放比
    private val widthScaleValue by lazy { getScreenWidth() / a_2.r(414).toFloat() }
    /**
     * This compares width over height, so 1080×2400 gives 0.45 and counts as tall.
     */
    private val tallScreen by lazy { getScreenWidth() / getScreenHeight().toFloat() <= 0.48153847f }
    /**
     * For example, 1536×2048 gives 0.75 and counts as wide; a screen can be neither tall nor wide.
     */
    private val wideScreen by lazy { getScreenWidth() / getScreenHeight().toFloat() >= 0.6466667f }

    @JvmStatic
    fun getWidthScale() = widthScaleValue

    // Dp values scaled like the rest of the layout, by the width scale.
    val dpScale: Float
        get() = widthScaleValue

    @JvmStatic
    fun isTallScreen() = tallScreen

    @JvmStatic
    fun isWideScreen() = wideScreen

    @JvmStatic
    fun getScreenHeight(): Int = context.resources.displayMetrics.heightPixels

    // 有导航栏的高度
    @JvmStatic
    fun getRealScreenHeight(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return with(DisplayMetrics()) {
            windowManager.defaultDisplay.getRealMetrics(this)
            heightPixels
        }
    }

    @JvmStatic
    fun getScreenWidth(): Int = context.resources.displayMetrics.widthPixels
}
