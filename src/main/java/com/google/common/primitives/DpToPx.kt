package com.google.common.primitives

import android.content.res.Resources

/** Dp to pixels at the screen density, truncated like ScreenUtils.dpToPx. */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())
