package com.prilaren.camcorder.channel

import android.content.SharedPreferences

/**
 * Writes whether personalized ads are allowed into the given preferences editor.
 */
class AdPersonalizedEditor(
    private val value: Boolean,
) : (SharedPreferences.Editor) -> Unit {
    /**
     * Only stages the value; the caller must apply or commit the editor.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("key_app_ad_personalized", value)
    }
}
