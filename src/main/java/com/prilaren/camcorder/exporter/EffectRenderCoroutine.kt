/*
 * Renders one photo export on a GL renderer. It builds a stage chain that shares one texture
 * cache: bounds, effect pipeline, frame renderer, then a scaled copy. Each stage is configured
 * from the task, and the source image is decoded and given an orientation step. The image is
 * pushed through the chain and the result is read back as a bitmap and written out. Success or
 * failure is recorded on the shared PhotoExportTask through endCause and done. Every bitmap,
 * texture and renderer resource is released in the finally block, in that order.
 */
package com.prilaren.camcorder.exporter

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.exifinterface.media.ExifInterface
import app.cache.GlTexture
import app.cache.TextureCache
import app.effect2.BoundsFilter
import app.effect2.ScaledCopyFilter
import app.effect3.EffectPipeline
import com.google.android.gms.internal.consent_sdk.w_2
import com.google.android.gms.internal.play_billing.t0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.frame.FrameEffectRenderer
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.effect.Effect
import com.prilaren.camcorder.model.frame.CameraFrameRenderConfig
import kotlin.text.v_2
import kotlinx.coroutines.CoroutineScope
import chain.FilterChain
import app.pass.FrameRequest
import app.pass.PassOutput

/**
 * Runs as a suspend block that receives the renderer and scope. Each call builds and tears down
 * its own chain and cache.
 */
class EffectRenderCoroutine(
    private val rectF: RectF,
    private val effect: Effect,
    private val frameRenderConfig: CameraFrameRenderConfig,
    private val photoExportTask: PhotoExportTask,
    private val originalWidth: Float,
    private val originalHeight: Float,
) : suspend (GlRenderer, CoroutineScope) -> Unit {

    override suspend fun invoke(
        glRenderer: GlRenderer,
        coroutineScope: CoroutineScope
    ) {
        // The single cache is handed to every stage. It is destroyed only after the chain has been
        // released in finally.
        val textureCache = TextureCache()
        val boundsFilter = BoundsFilter(textureCache)
        val effectFilter = EffectPipeline(textureCache)
        // Stages are nested pairwise, so frames pass through them in order: bounds, effect
        // pipeline, frame renderer, scaled copy. Each stage is later looked up by key with a
        // nullable cast, so a stage that is missing is skipped rather than failing.
        val filterChain0 = FilterChain(
            boundsFilter, effectFilter
        )
        val frameEffectRenderer = FrameEffectRenderer(textureCache)
        val filterChain1 = FilterChain(
            filterChain0, frameEffectRenderer,
        )
        val scaledCopyFilter = ScaledCopyFilter(textureCache)
        val filterChain = FilterChain(
            filterChain1, scaledCopyFilter
        )
        (filterChain[BoundsFilter.key] as BoundsFilter?)?.bounds?.set(this.rectF)
        (filterChain[EffectPipeline.KEY] as EffectPipeline?)?.setEffect(effect)
        (filterChain[EffectPipeline.KEY] as EffectPipeline?)?.setFrameConfig(frameRenderConfig)
        (filterChain[FrameEffectRenderer.renderKey] as FrameEffectRenderer?)?.enabled =
            !v_2.w(photoExportTask.frameId, "default_frame", false)
        (filterChain[FrameEffectRenderer.renderKey] as FrameEffectRenderer?)?.setConfig(frameRenderConfig)
        (filterChain[ScaledCopyFilter.defaultKey] as ScaledCopyFilter?)?.apply {
            // The final copy takes the task request's vWidth and vHeight as its output size.
            this.width = photoExportTask.request!!.vWidth
            this.height = photoExportTask.request!!.vHeight
        }
        // These are nullable holders, so finally releases only what was actually created before
        // any exception.
        var originBitmap: Bitmap? = null
        var output: PassOutput? = null
        var outBitmap: Bitmap? = null
        try {
            // The second argument is the reciprocal of the task scale; for example, a scale of 2
            // passes 0.5.
            val resBitmap =
                a_2.h(photoExportTask.media.path, (1f / photoExportTask.scale))
            originBitmap = resBitmap
            val exif = ExifInterface(photoExportTask.media.path)
            val orientation =
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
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
            // When the orientation step returned a different bitmap, the decoded one is freed at
            // once. The new one becomes the bitmap that finally recycles.
            if (newBitmap != resBitmap) {
                resBitmap.recycle()
                originBitmap = newBitmap
            }
            val texture = GlTexture(newBitmap)
            // The same texture fills both texture slots. The original size is truncated to ints,
            // so 1080.7 becomes 1080.
            val sourceFrame = FrameRequest(
                texture,
                texture,
                originalWidth.toInt(),
                originalHeight.toInt()
            ).apply {
                // Marks the request as a still image for any stage that reads extras.
                this.extras["is_photo"] = true
            }
            output = filterChain.apply(sourceFrame)
            outBitmap = output.texture.toBitmap(false)
            // Files are written only while the task is active. The success cause is still recorded
            // when nothing is written.
            if (photoExportTask.active) {
                t0_2.F(outBitmap, photoExportTask.project.thumbPath, Bitmap.CompressFormat.JPEG, 30)
                t0_2.F(
                    outBitmap,
                    Project.getImagePath(
                        photoExportTask.project.id
                    ),
                    Bitmap.CompressFormat.JPEG, 100
                )
            }
            // Code 1000 marks success and 1004 marks an exception. Done is set on both paths so
            // anything polling the task sees completion.
            photoExportTask.endCause = w_2(1000, "渲染成功", null)
            photoExportTask.done = true
        } catch (e: Exception) {
            photoExportTask.endCause = w_2(1004, "渲染失败", e)
            photoExportTask.done = true
        } finally {
            // Bitmaps and the chain output go first, then the chain, then the shared cache.
            // Renderer resources are freed last, after everything that used them.
            originBitmap?.recycle()
            output?.release()
            outBitmap?.recycle()
            filterChain.release()
            textureCache.destroy()
            glRenderer.releaseResources()
        }
    }

}
