/*
 * Toggles auto-save on click by flipping the view's selected state, writing the negated current
 * value under "ia_auto_save", then logging on or off.
 */
package com.prilaren.camcorder.setting

import android.view.View
import analytics.EventLogger
import com.prilaren.camcorder.data.AppDataStore

object AutoSaveToggleClick : (View) -> Unit {

    override fun invoke(it: View) {
        it.isSelected = !it.isSelected

        val settings = AppDataStore.instance
        settings.putBoolean("ia_auto_save", !settings.isAutoSaveEnabled())

        // isAutoSaveEnabled is read again after the write to choose which event to log.
        if (settings.isAutoSaveEnabled()) {
            EventLogger.log("设置页_自动保存_开")
        } else {
            EventLogger.log("设置页_自动保存_关")
        }
    }
}
