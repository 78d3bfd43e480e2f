/*
 * Writes a bitmap to a capture path derived from the given time, with the compression format
 * chosen by the path's extension. It then resolves the path to an image URI, and triggers a media
 * scan when the returned flag is true. I/O errors are only printed, so a result comes back even if
 * nothing was written.
 */
package com.prilaren.camcorder.project.frag

import android.graphics.Bitmap
import androidx.core.util.Pair
import com.google.common.primitives.resolveImageUri
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.helper.MediaFileUtils
import com.prilaren.camcorder.model.Project
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun BitmapSaveTask(
    currentTime: Long,
    it: Bitmap
): Pair<String, Boolean> {
    val capturePath = Project.getCapturePath(currentTime)
    // A recycled bitmap is not written, but its path is still resolved and returned.
    if (!it.isRecycled) {
        val capture = File(capturePath)
        capture.parentFile?.let { parent ->
            if (!parent.exists()) {
                parent.mkdirs()
            }
        }
        if (!capture.exists()) {
            try {
                capture.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        try {
            val outStream = FileOutputStream(capture)
            val i = capturePath.lastIndexOf('.')
            val mime: String? =
                if (capturePath.isNotEmpty() && i > -1 && i < capturePath.length - 1) {
                    capturePath.substring(i + 1)
                } else {
                    capturePath
                }
            val f: Bitmap.CompressFormat = when (mime) {
                "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> {
                    it.setHasAlpha(true)
                    Bitmap.CompressFormat.PNG
                }
            }
            it.compress(f, 100, outStream)
            outStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    val result = capturePath.resolveImageUri()
    if (result.second) {
        MediaFileUtils.scanMedia(CamApp.getAppContext(), result.first)
    }
    return result
}
