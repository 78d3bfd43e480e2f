/*
 * Reads screen metrics from the package-level context. The size getters query the display metrics
 * on every access, while widthScale and the two ratio flags are computed once on first use and
 * then kept.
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
        // Truncates toward zero, so 10dp at density 2.75 gives 27.5 and returns 27.
        return (dpValue * scale).toInt()
    }

    // 屏幕宽度相对基准宽度414的缩放比
    val widthScale by lazy { screenWidth / a_2.r(414).toFloat() }
    /**
     * A width-to-height ratio at or below about 0.4815 counts as tall; for example, 1080x2400
     * gives 0.45.
     */
    val tallScreen by lazy { screenWidth / screenHeight.toFloat() <= 0.48153847f }
    val wideScreen by lazy { screenWidth / screenHeight.toFloat() >= 0.6466667f }

    val screenHeight: Int
        get() = context.resources.displayMetrics.heightPixels
    
    // 有导航栏的高度
    val realScreenHeight: Int
        get() {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return with(DisplayMetrics()) {
                windowManager.defaultDisplay.getRealMetrics(this)
                heightPixels
            }
        }
    
    val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels
}
