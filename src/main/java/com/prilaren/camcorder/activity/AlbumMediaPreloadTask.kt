/*
 * Processes the chosen items in order and gives each one a pair of cache paths under the edit
 * videos directory. Items whose sides both fit within maxSize use one path for both lists and go
 * through the direct call. Larger items are scaled down, described through VideoExporter's shared
 * static fields and exported, and the code suspends until the progress listener resumes it with a
 * result. Successful paths collect in successLoadList, whose size is returned.
 */
package com.prilaren.camcorder.activity

import com.google.android.gms.internal.play_billing.t0_2
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.data.DebugSettings
import com.prilaren.camcorder.exporter.VideoExporter
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import app.media.MediaType2
import app.paths.StoragePaths
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

suspend fun CoroutineScope.albumMediaPreloadTask(
        list: List<AlbumMedia>, // 用户选择的资源列表
        videoThumbPathList: MutableList<String>,  // 素材缩略路径
        timestamp: Long, // 缓存文件uniq时间戳
        videoPathList: MutableList<String>, // 视频文件缓存路径
        maxSize: Int,
        successLoadList: ArrayList<String>,
        cancel: AtomicBoolean
): Int /*success count*/ {
    for (index in list.indices) {
        // The count goes up before the cancel check, so a cancelled pass still raises it, and
        // importToEditFail 2 depends on its parity.
        AlbumActivity.pendingImportCount++
        // cancel before
        if (!this.isActive) {
            // Returns 0 even if earlier items already succeeded.
            return 0
        }
        // ready
        val mediaData = list[index]
        val editVideoDir = StoragePaths.editVideosDir
        // Each index gets two unique names: with timestamp T, index 3 uses T+6.mp4 here and
        // T+7.mp4 below.
        val resultPath = editVideoDir + (timestamp + 2L * index) + ".mp4"
        videoThumbPathList.add(resultPath)
        videoPathList.add(editVideoDir + (timestamp + 2L * index + 1L) + ".mp4")
        // export
        val success = if (mediaData.height <= maxSize &&
                mediaData.width <= maxSize) {
            // Media that is small enough needs no scaled copy, so both lists share the thumb path.
            videoPathList[index] = videoThumbPathList[index]
            t0_2.k(mediaData.getPath(), videoPathList[index], false)
        } else {
            // 根据当前视频最长边的预览尺寸, 以及当前的画幅, 来计算最终的分辨率
            val ratio2 = max(mediaData.height, mediaData.width) * 1f / maxSize
            var width = (mediaData.width / ratio2).toInt()
            width += width % 2
            width = Math.max(width, 1)
            var height = (mediaData.height / ratio2).toInt()
            height += height % 2
            height = Math.max(height, 1)
            // export
            val mediaMetadata = MediaMetadata(
                    MediaType2.VIDEO,
                    mediaData.path,
                    mediaData.path
            )
            VideoExporter.lastPath = mediaData.path
            VideoExporter.lastThumbPath =
                    videoThumbPathList[index]
            VideoExporter.lastHeight =
                    mediaMetadata.height
            VideoExporter.lastWidth =
                    mediaMetadata.width
            VideoExporter.lastOrientation = width
            VideoExporter.lastFrameRate = height
            VideoExporter.lastDuration =
                    mediaMetadata.durationUs
            VideoExporter.lastStartTime = 0L
            VideoExporter.lastEndTime =
                    VideoExporter.lastDuration

            // Suspends until the listener resumes the continuation, and that Boolean becomes
            // success.
            suspendCancellableCoroutine<Boolean> { conti ->
                VideoExporter(
                        VideoExporter.lastPath,
                        VideoExporter.lastThumbPath, VideoExporter.lastWidth,
                        VideoExporter.lastHeight, VideoExporter.lastOrientation,
                        VideoExporter.lastFrameRate, VideoExporter.lastStartTime,
                        VideoExporter.lastEndTime
                ).also {
                    it.export(ExportProgressListener(cancel, it, videoPathList, index, videoThumbPathList, conti))

                }
            }

        }
        // importToEditFail 1 drops every item, and 2 drops items whose pending count is even.
        if (success && DebugSettings.importToEditFail != 1 &&
                (DebugSettings.importToEditFail != 2 || AlbumActivity.pendingImportCount % 2 != 0)) {
            successLoadList.add(videoPathList[index])
        }
    }
    return successLoadList.size
}
