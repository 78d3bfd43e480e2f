package com.google.common.primitives

import android.os.Build
import androidx.core.util.Pair
import com.prilaren.camcorder.helper.MediaFileUtils
import com.prilaren.utils.context
import java.io.File

/**
 * Copies the image at this path into the album (DCIM/oldreel): through MediaStore from Android 10,
 * as a file before. Returns where it went (uri or file path) and whether the copy succeeded.
 */
fun String.resolveImageUri(): Pair<String, Boolean> {
    val source = File(this)
    if (!source.exists()) return Pair(this, false)
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uri = MediaFileUtils.insertImageUri(context) ?: return Pair(this, false)
            context.contentResolver.openOutputStream(uri)!!.use { out ->
                source.inputStream().use { it.copyTo(out) }
            }
            Pair(uri.toString(), true)
        } else {
            val target = MediaFileUtils.newImagePath()
            source.copyTo(File(target), overwrite = true)
            Pair(target, true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Pair(this, false)
    }
}
