/*
 * Handles a click that flips the assist-line preference and the clicked view's selected state,
 * then logs an on or off event.
 */
package com.prilaren.camcorder.setting

import android.view.View
import analytics.EventLogger
import com.prilaren.camcorder.data.AppDataStore

object AssistLineToggleClick : (View) -> Unit {

    override fun invoke(it: View) {
        it.isSelected = !it.isSelected

        val settings = AppDataStore.instance
        // The new value is the negation of the current read with default false, so the first click
        // on an empty store saves true.
        settings.putBoolean("is_assist_line_on", !settings.getBoolean("is_assist_line_on", false))

        // Reading again after the write makes the logged event match what was just stored.
        if (settings.getBoolean("is_assist_line_on", false)) {
            EventLogger.log("设置页_参考辅助线_开")
        } else {
            EventLogger.log("设置页_参考辅助线_关")
        }
    }
}
