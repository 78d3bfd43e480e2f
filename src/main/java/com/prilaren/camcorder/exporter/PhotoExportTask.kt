/*
 * Builds and runs an export of one album photo to the project's image path. The constructor reads
 * the EXIF rotation through a_2.x, scales and orients the preview size, matches aspectRatio to
 * that orientation, caps the output at camera.maxSize and builds request. export() computes a
 * centered normalized crop rectangle, hands an EffectRenderCoroutine (given this task) to a
 * GlRenderer, reports progress, then either fails on a debug setting or polls done. Each path ends
 * with a single onExportStart call carrying request and a cause.
 */
package com.prilaren.camcorder.exporter

import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.android.billingclient.api.f0_2
import com.google.android.gms.internal.consent_sdk.w_2
import com.google.common.primitives.a_2
import com.prilaren.album.bean.AlbumMedia
import com.prilaren.camcorder.camerakit.frag.CameraFragment
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.data.DebugSettings
import com.prilaren.camcorder.frame.FrameConfigLoader
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.camcorder.gl.execute
import com.prilaren.camcorder.helper.CameraLimits
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.AppMathUtils
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata
import app.effect3.EffectResolver
import app.media.MediaType2
import app.render.ExportConfig
import app.render.ExportConfigFactory
import app.render.ExportListener
import java.io.File
import kotlin.jvm.internal.l_2
import kotlin.math.max

class PhotoExportTask(
    private val cameraId: String,
    val frameId: String,
    val project: Project,
    val media: AlbumMedia,
) : Exporter {
    val request: ExportConfig
    lateinit var cb: ExportListener
    /**
     * endCause is lateinit, so whoever sets done to true must assign endCause first, or the read
     * in the polling loop throws.
     */
    @Volatile
    var done: Boolean = false
    @Volatile
    lateinit var endCause: w_2

    //前端预览尺寸的基准
    private val previewWidth: Float
    private val previewHeight: Float

    /**
     * Orientation is fixed later in init; e.g. 4/3 becomes 3/4 for a portrait preview.
     */
    var aspectRatio = if (CameraFragment.flashTorchEnabled) {
        CameraFragment.maxBurstCount.toFloat() / CameraFragment.retryLimit.toFloat()
    } else {
        CameraFragment.retryLimit.toFloat() / CameraFragment.maxBurstCount.toFloat()
    }
    var scale: Float = 1f
    var active: Boolean = true

    companion object {
        var createdCount: Int = 0
    }

    init {
        scale = 1f
        active = true
        // Capped at 1 so small photos are never enlarged; e.g. a limit of 4000 with a 6000x4000
        // photo gives 0.667, a 4000x2667 preview.
        scale = Math.min(CameraLimits.getMaxBitrate().toFloat() / max(media.width, media.height).toFloat(), 1f)
        //exif中有旋转角度信息
        val exifInterface = ExifInterface(media.path)
        val rotationPhoto = a_2.x(exifInterface)
        // At 90 or 270 degrees the stored width is the displayed height, so the scaled sides are
        // swapped.
        if (rotationPhoto == 90 || rotationPhoto == 270) {
            previewHeight = media.width * scale
            previewWidth = media.height * scale
        } else {
            previewHeight = media.height * scale
            previewWidth = media.width * scale
        }

        // A square preview keeps aspectRatio as it was.
        if (previewWidth > previewHeight) {
            if (aspectRatio < 1f) {
                aspectRatio = 1 / aspectRatio
            }
        } else if (previewWidth < previewHeight) {
            if (aspectRatio > 1f) {
                aspectRatio = 1 / aspectRatio
            }
        }

        val camera = CameraManager.findCameraById(cameraId)

        val source = MediaMetadata(MediaType2.STATIC_IMAGE, media.path, media.path)
        //在限制画面变形最小的情况下获取静态图片的渲染尺寸
        val size = AppMathUtils.limitAspect(
            previewWidth, previewHeight,
            aspectRatio
        )
        val imageSize = intArrayOf(size[0].toInt(), size[1].toInt())
        val dstImagePath = Project.getImagePath(project.id)

        // 根据最大边长缩小限制最大边长
        val outputSize = imageSize
        // outputSize is the same array as imageSize, so both change in place; e.g. 4000x3000 with
        // maxSize 2000 gives imgScale 2 and about 2000x1500, while anything below maxSize stays as
        // is.
        var imgScale = max(outputSize[0], outputSize[1]).toFloat() / camera.maxSize.toFloat()
        if (imgScale < 1f) {
            imgScale = 1f
        }
        outputSize[0] = f0_2.m(outputSize[0].toFloat() / imgScale)
        outputSize[1] = f0_2.m(outputSize[1].toFloat() / imgScale)

        request = ExportConfigFactory.createConfigFromMetadata(
            1,
            outputSize[0], outputSize[1],
            dstImagePath, source,
            0, source.durationUs, aspectRatio, camera.frameRate.toFloat()
        )
        // Counted across all instances; debug mode 2 fails only when this count is even.
        createdCount++
    }

    override fun export(callback: ExportListener) {
        this.cb = callback

        val effect = EffectResolver.resolveEffectById(cameraId, false, 6)
        // An unknown frameId falls back to the none frame, so export goes on without one.
        val frame = FrameManager.findFrameById(frameId) ?: CameraFrame.noneFrame

        //获取宽高比的裁剪区域矩形
        val rect: RectF
        val frameConfig = FrameConfigLoader.loadConfig(frame)

        val renderer: GlRenderer = GlRenderer(null)
        run {
            val size = AppMathUtils.limitAspect(
                previewWidth, previewHeight,
                aspectRatio
            )
            val outputWidth = previewWidth
            val outputHeight = previewHeight

            val actualOutputWidth = size[0].toFloat()
            val actualOutputHeight = size[1].toFloat()

            // The aspect-limited size is centered in the preview and stored as fractions; e.g. a
            // 4000x2000 preview and a 3000x2000 size give offsetX 500 and rect (0.125, 0, 0.875,
            // 1).
            val offsetX = (outputWidth - actualOutputWidth) / 2f
            val offsetY = (outputHeight - actualOutputHeight) / 2f

            rect = RectF(
                offsetX / outputWidth,
                offsetY / outputHeight,
                (offsetX + actualOutputWidth) / outputWidth,
                (offsetY + actualOutputHeight) / outputHeight,
            )
        }
        //添加到渲染线程执行
        val task = EffectRenderCoroutine(
            rect, effect, frameConfig, this,
            previewWidth, previewHeight
        )
        // The task gets this, so it can reach done and endCause.
        renderer.execute(task)

        //模拟更新进度
        val singletonCount = if (l_2.g()) {
            10L
        } else {
            20L
        }
        // Reports 1 to 99 out of 100, sleeping 10 or 20 ms per step, about 1 or 2 seconds, on the
        // calling thread.
        for (j in 1 until 100) {
            cb.onProgress(j.toLong(), 100L)
            Thread.sleep(singletonCount)
        }

        val importFail2 = DebugSettings.importFail
        val proj = project
        // Mode 1 always fails and mode 2 fails every second task, both with code 1004 and a
        // render-failed message.
        if (importFail2 == 1) {
            val fCause = w_2(
                1004,
                "渲染失败",
                null
            )
            val fp = Project.getImagePath(proj.id)
            val fPath = Uri.fromFile(File(fp))
            cb.onExportStart(request, fCause)
        } else if (DebugSettings.importFail == 2 && createdCount % 2 == 0) {
            val fCause = w_2(
                1004,
                "渲染失败",
                null
            )
            val fp = Project.getImagePath(proj.id)
            val fPath = Uri.fromFile(File(fp))
            cb.onExportStart(request, fCause)
        } else {
            for (i in 0..6000) {
                // Checks done up to 6001 times at 10 ms each, roughly 60 seconds, then jumps
                // progress to 100 and reports endCause.
                if (done) {

                    cb.onProgress(100L, 100L)
                    val fp = Project.getImagePath(proj.id)
                    val fPath = Uri.fromFile(File(fp))
                    cb.onExportStart(request, endCause)
                    return
                }

                cb.onProgress(99, 100)

                Thread.sleep(10)
            }
            // Reached only if done never became true, reported as a render timeout.
            val fCause = w_2(
                1004,
                "渲染超时,取消渲染",
                null
            )
            val fp = Project.getImagePath(proj.id)
            val fPath = Uri.fromFile(File(fp))
            cb.onExportStart(request, fCause)
        }
    }
}
