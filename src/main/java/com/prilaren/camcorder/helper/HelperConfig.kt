package com.prilaren.camcorder.helper

import android.content.Context

/**
 * Settings the start hands to the device helper: its context, whether it is on, the custom
 * config, params and listener (reset to null on every start) and the config callback. The task
 * waiting for the start to finish is the one kept in [AppInitHelper].
 */
object HelperConfig {

    @JvmField
    var context: Context? = null

    @JvmField
    var isEnabled: Boolean = false

    @JvmField
    var customConfig: Any? = null

    @JvmField
    var customParams: Any? = null

    @JvmField
    var customListener: Any? = null

    @JvmField
    var configCallback: Any? = null

    /** The same task as [AppInitHelper.pendingTask], so what the privacy dialogs leave runs here. */
    var pendingTask: Runnable?
        get() = AppInitHelper.pendingTask
        set(value) {
            AppInitHelper.pendingTask = value
        }
}
