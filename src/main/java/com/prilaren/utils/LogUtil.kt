package com.prilaren.utils

import android.util.Log

/**
 * Debug logging through android.util.Log.
 */
object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
