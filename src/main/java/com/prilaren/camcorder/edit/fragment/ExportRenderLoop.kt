/*
 * Renders each media item into a new project in turn, reporting progress and the result to the
 * export fragment. For each item it reads the frame settings from the edit view model, sizes the
 * output to an even resolution capped by the camera's maximum size, and builds a Project. It then
 * suspends until a frame or image exporter finishes. Shared Ref holders carry the current index,
 * the newest project id and the last successful id across iterations.
 */
package com.prilaren.camcorder.edit.fragment

import analytics.EventLogger
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.edit.fragment.EditExportFragment.Companion.isGone
import com.prilaren.camcorder.exporter.FrameExporter
import com.prilaren.camcorder.exporter.ImageExporter
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.view.ImportProgressView
import com.prilaren.utils.AppMathUtils
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class ExportRenderLoop(
    private val metadataList: List<MediaMetadata>,
    private val projectId: Ref.LongRef,
    private val fragment: EditExportFragment,
    private val currIndex: Ref.IntRef,
    private val failedList: MutableList<MediaMetadata>,
    private val onProgressed: (Float) -> Unit,
    private val isCancelled: () -> Boolean,
    private val lastSuccessProjectId: Ref.LongRef,
    private val progressView: ImportProgressView,
) {
    suspend fun run() {
        for (metadata in metadataList) {
            withContext(Dispatchers.Main) {
                ImportIndexUpdater(progressView, currIndex, metadataList)()
            }
            // The item is chosen by currIndex after the updater runs on the main thread, not by
            // the loop variable, which is used only for failure logging and the failed list.
            val index = currIndex.element
            val md = metadataList[index]

            // A fresh millisecond timestamp is used as the project id, its creation time and the
            // key for its thumbnail path.
            projectId.element = System.currentTimeMillis()
            val newProjectId = projectId.element
            // Only the final index counts as last, and only if no earlier item has failed.
            val isLast = currIndex.element == metadataList.size - 1 && failedList.isEmpty()

            val renderData = fragment.editVM.emptyFramesState.value[index]

            val render = AppMathUtils.limitAspect(
                md.width.toFloat(),
                md.height.toFloat(),
                renderData.ratio.getRatioValue(),
            )

            val size = listOf(render[0].toInt(), render[1].toInt()).toIntArray()

            // The scale shrinks the longer side to the camera's maximum size and is clamped at 1,
            // so output is never enlarged. For example, a 3840-wide render with a maximum size of
            // 1920 gives scale 2 and width 1920.
            var scale = size.max() / CameraManager.findCameraById(renderData.cameraId).maxSize.toFloat()
            if (scale < 1) scale = 1f

            // Round each side up to an even number
            val scaledWidth = (size[0] / scale).toInt()
            // An odd result gains one, so 1081 becomes 1082 while 1080 stays the same.
            size[0] = scaledWidth + scaledWidth % 2
            if (size[0] < 1) size[0] = 1

            val scaledHeight = (size[1] / scale).toInt()
            size[1] = scaledHeight + scaledHeight % 2
            if (size[1] < 1) size[1] = 1

            // With fit enabled, the play range in microseconds is divided by 1000. For example,
            // start 2,000,000 with no end and a media duration of 10,000,000 gives 8000. Otherwise
            // the duration is 0.
            val duration = if (fragment.editVM.fitEnabled) {
                var projectEndTime = renderData.endPlayTime
                if (projectEndTime <= 0L) {
                    projectEndTime = fragment.editVM.currentMetadataState.value!!.durationUs
                }
                (projectEndTime - renderData.startPlayTime) / 1000L
            } else 0L

            val item = Project(
                id = newProjectId,
                createTime = newProjectId,
                thumbPath = Project.getThumbPath(newProjectId),
                type = if (fragment.editVM.fitEnabled) 1 else 2,
                camera = renderData.cameraId,
                duration = duration,
                width = size[0],
                height = size[1],
                frame = renderData.frameId
            )

            // The coroutine stays suspended until the continuation passed to the progress listener
            // is resumed with the export result.
            val succeed = suspendCancellableCoroutine<Boolean> {
                val exporter = if (fragment.editVM.fitEnabled) {
                    // Both branches take the source file and size from currentCamera at the same
                    // index, but only FrameExporter gets the play range.
                    val meta = fragment.editVM.currentCamera.value!![index]
                    // Falls back to the current media's duration when no end time is set
                    var endTime = renderData.endPlayTime
                    if (endTime <= 0L) {
                        endTime = fragment.editVM.currentMetadataState.value!!.durationUs
                    }
                    FrameExporter(
                        meta.filePath,
                        meta.width,
                        meta.height,
                        item.id,
                        renderData.cameraId,
                        renderData.frameId,
                        renderData.cropRect,
                        renderData.startPlayTime,
                        endTime,
                    )
                } else {
                    val meta = fragment.editVM.currentCamera.value!![index]
                    ImageExporter(
                        meta.filePath,
                        meta.width,
                        meta.height,
                        item.id,
                        renderData.cameraId,
                        renderData.frameId,
                        renderData.cropRect,
                    )
                }
                exporter.export(
                    ExportProgressListener(
                        isCancelled,
                        exporter,
                        onProgressed,
                        fragment,
                        index,
                        it,
                        item,
                        isLast,
                    )
                )
            }

            // If the fragment is gone, the loop ends without logging, recording the result or
            // running the completion handler.
            if (fragment.isGone()) return

            if (succeed) {
                EventLogger.logEvent("导入_渲染_完成")
                lastSuccessProjectId.element = projectId.element
            } else {
                // A failure caused by cancellation navigates up on the main thread right away and
                // ends the whole loop.
                if (isCancelled()) {
                    withContext(Dispatchers.Main.immediate) {
                        NavigateUpAction(fragment)()
                    }
                    return
                } else {
                    EventLogger.logEvent("导入_渲染_失败")
                    val durationUS = metadata.durationUs
                    // The failure is also logged by source length, read as microseconds: over 900
                    // s, over 300 s, or shorter.
                    if (durationUS > 900000000) {
                        EventLogger.logEvent("导入_渲染_失败_长")
                    } else if (durationUS > 300000000) {
                        EventLogger.logEvent("导入_渲染_失败_中")
                    } else {
                        EventLogger.logEvent("导入_渲染_失败_短")
                    }

                    failedList.add(metadata)
                }
            }

            // Runs on the main thread after every success or non-cancelled failure.
            withContext(Dispatchers.Main) {
                ExportCompletionHandler(
                    currIndex,
                    metadataList,
                    failedList,
                    progressView,
                    fragment,
                )()
            }
        }
    }
}
