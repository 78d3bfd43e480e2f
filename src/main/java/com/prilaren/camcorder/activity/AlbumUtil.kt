package com.prilaren.camcorder.activity

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.util.Log
import com.bumptech.glide.e_2
import com.prilaren.camcorder.album.MediaActivity
import permission.PermissionType

/**
 * Storage access checks for the import album.
 */
object AlbumUtil {

    /**
     * Answers under MediaActivity's keys: storage read access, and whether the album may read all
     * files (granted storage access is enough, or all-files access from Android 11).
     */
    fun hasStoragePermission(activity: Activity): Map<Int, Boolean> {
        val storage = e_2.t(PermissionType.READ_AND_WRITE_STORAGE)
        val allFiles = storage ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())
        return mapOf(
            MediaActivity.MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE to storage,
            MediaActivity.MY_PERMISSIONS_REQUEST_MANAGE_ALL_FILES_ACCESS to allFiles
        )
    }

    fun logPermissionState(granted: Boolean) {
        Log.d("AlbumUtil", "storage permission granted: $granted")
    }
}
