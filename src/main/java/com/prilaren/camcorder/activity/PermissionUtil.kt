package com.prilaren.camcorder.activity

import android.app.Activity
import com.prilaren.camcorder.data.AppDataStore
import permission.PermissionType

/**
 * Remembers which permission hints were shown, under the permission type's name as
 * AppDataStore.isPermissionShown reads it.
 */
object PermissionUtil {
    fun saveShowingHint(activity: Activity) {
        AppDataStore.instance.putBoolean(PermissionType.READ_AND_WRITE_STORAGE.toString(), true)
    }
}
