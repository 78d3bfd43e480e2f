package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.exporter.SlideCameraExporter
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.view.SlideExportProgressView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Exports the picked photos as the slide project's video, with the project's camera effect and
 * frame, at resolution on both sides; SlideExportCallback reports progress and the result.
 */
class SlideExportTask(
    private val fragment: SlideCameraExportFragment,
    private val project: Project,
    private val resolution: Int,
    private val isDone: AtomicBoolean,
    private val progressView: SlideExportProgressView
) : Runnable {
    override fun run() {
        val exporter = SlideCameraExporter(
            ArrayList(fragment.cameraViewModel.mediaPathFlow.value), project.id, resolution, project.camera, project.frame
        )
        exporter.export(SlideExportCallback(isDone, exporter, fragment, progressView, project))
    }
}
