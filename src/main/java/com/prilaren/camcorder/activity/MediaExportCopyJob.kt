/*
 * Turns each album item into an image file under the edit directory and collects the paths that
 * succeeded. Every index gets a preview path and an export path, appended to the caller's lists so
 * they line up with finalList. Large items are decoded at reduced size, turned upright from their
 * EXIF orientation and saved; smaller ones are copied directly.
 */
package com.prilaren.camcorder.activity

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.data.DebugSettings
import app.paths.StoragePaths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.mediaExportCopyJob(
    finalList: List<AlbumMedia>, previewSrcPathList: MutableList<String>, curTime: Long,
    exportSrcPathList: MutableList<String>, maxSize: Int, successLoadList: ArrayList<String>
): Int {
    for (i in finalList.indices) {
        AlbumActivity.pendingImportCount++
        if (!this.isActive) return 0

        val media = finalList[i]
        // Two timestamps per item keep the names apart, e.g. curTime 1000 and i = 2 give 1004.jpg
        // and 1005.jpg.
        previewSrcPathList.add(StoragePaths.editVideosDir + (curTime + i * 2) + ".jpg")
        exportSrcPathList.add(StoragePaths.editVideosDir + (curTime + i * 2 + 1) + ".jpg")

        val copyResult = if (media.height > maxSize || media.width > maxSize) {
            // The divisor for the larger side, e.g. 4000×3000 with maxSize 2000 gives 2.0.
            val scale: Float = maxOf(media.height, media.width).toFloat() / maxSize
            val originBm = a_2.h(media.path, scale)
            val exifInterface = ExifInterface(media.path)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            val rotateBm = when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    a_2.t(originBm)
                }

                ExifInterface.ORIENTATION_TRANSVERSE, ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSPOSE -> {
                    a_2.A(originBm)
                }

                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270 -> {
                    val matrix = Matrix().apply { postRotate(a_2.x(exifInterface).toFloat()) }
                    Bitmap.createBitmap(originBm, 0, 0, originBm.width, originBm.height, matrix, true)
                }

                else -> {
                    originBm
                }
            }
            // The source bitmap is recycled only when a new one replaced it, so the bitmap being
            // saved is never freed early.
            if (rotateBm != originBm) {
                originBm?.recycle()
            }
            val saveResult = t0_2.E(rotateBm, exportSrcPathList[i])
            rotateBm.recycle()
            saveResult
        } else {
            // Small items keep a single file: the export path becomes the preview path before the
            // copy.
            exportSrcPathList[i] = previewSrcPathList[i]
            t0_2.k(media.path, exportSrcPathList[i], false)
        }
        // Debug setting 1 fails every item; setting 2 fails those where the running
        // pendingImportCount is even.
        if (copyResult
            && !(DebugSettings.importToEditFail == 1 || (DebugSettings.importToEditFail == 2 && AlbumActivity.pendingImportCount % 2 == 0))
        ) {
            successLoadList.add(exportSrcPathList[i])
        }
    }
    return successLoadList.size
}
