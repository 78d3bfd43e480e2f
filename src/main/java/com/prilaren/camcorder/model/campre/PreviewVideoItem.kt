package com.prilaren.camcorder.model.campre

import com.prilaren.camcorder.CamApp
import java.io.File

/**
 * ratio falls back to 1.334 when the caller omits it.
 */
data class PreviewVideoItem(
    val videoPath: String,
    val thumbPath: String,
    val ratio: Float = 1.334f,
) : PreviewDetailItem {

    // Resolves the given path against the app's private files directory
    fun localPath(path: String): File = File(CamApp.getAppContext().filesDir, path)
}
