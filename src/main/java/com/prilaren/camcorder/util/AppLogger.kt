package com.prilaren.camcorder.util

import analytics.EventLogger
import android.util.Log

/**
 * Logging for the settings screen: plain debug lines, and view events sent as analytics events
 * named page_action.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun logViewEvent(page: String, action: String, label: String) {
        Log.d(TAG, "$page: $action ($label)")
        EventLogger.logEvent("${page}_$action")
    }
}
