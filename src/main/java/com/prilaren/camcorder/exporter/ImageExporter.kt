/*
 * Exports one still image for a project. The source is rendered through an EffectPipeline inside a
 * GlRenderer block, which writes the thumbnail and image and sets endCause before the volatile
 * finished flag. The calling thread meanwhile reports 99 progress steps, then polls finished for
 * roughly a minute. It also watches cancelled, which can be set from outside at any point. Every
 * path ends in exactly one onExportStart call carrying the config from buildRequest and a coded
 * cause: 1000 success, 1001 cancel, 1002 invalid arguments, 1004 failure or timeout.
 */
package com.prilaren.camcorder.exporter

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.cache.GlTexture
import app.effect.EffectPipeline
import app.media.MediaType2
import app.render.ExportConfig
import app.render.ExportConfigFactory
import app.render.ExportListener
import com.android.billingclient.api.f0_2
import com.google.android.gms.internal.consent_sdk.w_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.google.common.primitives.h_2
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.edit.fragment.ExportProgressListener
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.camcorder.gl.execute
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.AppMathUtils
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import java.io.File
import kotlin.jvm.internal.l_2
import kotlin.math.max

@Suppress("FunctionName")
class ImageExporter(
    val sourcePath: String,
    val scaleX: Int,
    val scaleY: Int,
    val projectId: Long,
    val cameraId: String,
    val frameId: String,
    val viewRect: RectF
) : Exporter {

    /**
     * Mutable values held in the companion are shared by all instances.
     */
    companion object {
        var totalFrameCount = 0
        var maxFrameCount = 0
        var startTimeMillis = 0L

        var pendingPath = ""
        var defaultCameraId = AnalogCamera.defaultCamera.id
        var defaultFrameId = CameraFrame.noneFrame.id
        var FULL_RECT = RectF(0f, 0f, 1f, 1f)
    }

    /**
     * Written by the render block and read by the polling loops below, hence volatile.
     */
    @Volatile
    var finished = false
    /**
     * Checked during both the progress loop and the final wait. Setting it leads to a 1001 cause.
     */
    @Volatile
    var cancelled = false
    /**
     * Assigned before finished is set true. It is read only after finished has been observed, so
     * it is initialized by then.
     */
    lateinit var endCause: w_2
    /**
     * When false, the render skips writing both files and records code 1001.
     */
    var saveOutputs = true

    // 宽高比
    val aspectRatio = viewRect.width() * scaleX / (viewRect.height() * scaleY)
    val metadata = MediaMetadata(MediaType2.STATIC_IMAGE, sourcePath, sourcePath)
    val thumbPath = Project.getThumbPath(projectId)
    val imagePath = Project.getImagePath(projectId)
    /**
     * True only when the object for imagePath reports that it exists. Any exception is printed and
     * yields false.
     */
    val argsValid = try {
        if (!t0_2.m(imagePath).exists()) {
            throw IllegalStateException()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    override fun export(listener: ExportListener) {
        // Invalid arguments are reported immediately with code 1002 and no render.
        if (!argsValid) {
            val config = buildRequest()
            val cause = w_2(1002, "args invalid", null)
            listener.onExportStart(config, cause)
            return
        }

        GlRenderer(null).execute { glRenderer, _ ->
            val effectPipeline = EffectPipeline().also {
                it.effectId = cameraId
                it.frameId = frameId
                it.cropRect = viewRect
            }
            var originBitmap: Bitmap? = null
            var output: GlTexture? = null
            var outBitmap: Bitmap? = null
            try {
                // This call passes 0f, where the photo coroutine passes the reciprocal task scale.
                val resBitmap = a_2.h(sourcePath, 0f)
                val exif = ExifInterface(sourcePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // Only the mirrored orientations are corrected here
                val newBitmap = when (orientation) {
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                        a_2.t(resBitmap)
                    }
                    ExifInterface.ORIENTATION_TRANSVERSE, ExifInterface.ORIENTATION_FLIP_VERTICAL, ExifInterface.ORIENTATION_TRANSPOSE -> {
                        a_2.A(resBitmap)
                    }
                    else -> {
                        resBitmap
                    }
                }
                originBitmap = newBitmap
                if (resBitmap != newBitmap) {
                    resBitmap.recycle()
                }
                val resTexture = GlTexture(newBitmap)
                val maxSize = CameraManager.findCameraById(cameraId).maxSize
                // Caps the larger scaled side at the camera's maxSize, clamped to 1 so the image
                // is never enlarged. For example, maxSize 2048 with 4000 by 3000 on the full rect
                // gives 0.512, so 2048 and 1536 go to f0_2.m.
                var scale = maxSize.toFloat() / (max(scaleX * viewRect.width(), scaleY * viewRect.height()))
                if (scale > 1) {
                    scale = 1f
                }
                val outWidth = f0_2.m(scaleX * viewRect.width() * scale)
                val outHeight = f0_2.m(scaleY * viewRect.height() * scale)
                output = effectPipeline.render(resTexture, outWidth, outHeight, 0L)
                outBitmap = output.toBitmap(true)
                if (saveOutputs) {
                    t0_2.F(outBitmap, thumbPath, Bitmap.CompressFormat.JPEG, 30)
                    t0_2.F(outBitmap, imagePath, Bitmap.CompressFormat.JPEG, 100)
                    endCause = w_2(1000, "渲染成功", null)
                } else {
                    endCause = w_2(1001, "手动取消", null)
                }
                finished = true
            } catch (e: Exception) {
                endCause = w_2(1004, "渲染失败", e)
                finished = true
            } finally {
                // Cleanup mirrors the render: bitmaps are recycled, the output texture is unref'd,
                // the pipeline is released, and renderer resources go last.
                originBitmap?.recycle()
                output?.unref()
                outBitmap?.recycle()
                effectPipeline.release()
                glRenderer.releaseResources()
            }
        }
        // Simulated progress while the render runs, stopping early on cancel
        val duration = if (l_2.g()) 10L else 20L
        for (i in 1..99) {
            listener.onProgress(i.toLong(), 100L)
            if (cancelled) {
                // On cancel, both output paths go through t0_2.p before the 1001 cause is
                // delivered.
                t0_2.p(imagePath)
                t0_2.p(thumbPath)
                val config = buildRequest()
                val cause = w_2(1001, "手动取消", null)
                Uri.fromFile(File(imagePath))
                listener.onExportStart(config, cause)
                return
            }
            Thread.sleep(duration)
        }
        // Wait for the render to finish, giving up after about a minute
        for (i in 0 until 6001) {
            if (finished) {
                // Reads the flag once, so the file handling and the reported cause agree.
                val wasCancelled = cancelled
                if (wasCancelled) {
                    t0_2.p(imagePath)
                    t0_2.p(thumbPath)
                }
                listener.onProgress(100, 100)
                val config = buildRequest()
                val cause = if (wasCancelled) w_2(1001, "手动取消", null) else endCause
                Uri.fromFile(File(imagePath))
                listener.onExportStart(config, cause)
                return
            }
            listener.onProgress(99, 100)
            Thread.sleep(10)
        }
        // Reached only when finished never became true within the wait.
        val config = buildRequest()
        val cause = w_2(1004, "渲染超时,取消渲染", null)
        Uri.fromFile(File(imagePath))
        listener.onExportStart(config, cause)
    }

    /**
     * Builds the export config from the scale sizes. They are limited to the aspect ratio,
     * truncated to ints, and scaled down to the camera's maxSize.
     */
    fun buildRequest(): ExportConfig {
        val camera = CameraManager.findCameraById(cameraId)
        val metadata = this.metadata
        val scaleX = this.scaleX
        val scaleY = this.scaleY
        val aspectRatio = this.aspectRatio
        val limitedSize = AppMathUtils.limitAspect(
            scaleX.toFloat(),
            scaleY.toFloat(),
            aspectRatio
        )
        val newSize = List(2) {
            limitedSize[it].toInt()
        }.toIntArray()
        val frameRate = camera.frameRate
        val bitRate = h_2.t(
            scaleX, scaleY,
            newSize,
            aspectRatio.toDouble()
        )
        // 降像素
        val maxSize = max(newSize[0], newSize[1]).toFloat() / camera.maxSize
        // Never below 1, so sizes only shrink. For example, 4000 by 3000 with maxSize 2048 divides
        // by 1.953125, giving 2048 by 1536.
        val tempScale = if (maxSize < 1) 1f else maxSize
        // Odd dimensions are rounded up to the next even value
        newSize[0] = (newSize[0] / tempScale).toInt().let { it % 2 + it }.coerceAtLeast(1)
        newSize[1] = (newSize[1] / tempScale).toInt().let { it % 2 + it }.coerceAtLeast(1)
        // Both Long arguments are passed as 0, and the output path is the project image path.
        return ExportConfigFactory.createConfigFromMetadata(
            bitRate, newSize[0], newSize[1],
            Project.getImagePath(projectId),
            metadata,
            0L,
            0L,
            aspectRatio,
            frameRate.toFloat()
        )
    }

}
