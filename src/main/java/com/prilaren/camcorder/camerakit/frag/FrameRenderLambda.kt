/*
 * Renders one imported photo on a GL renderer and resumes a waiting coroutine with the result
 * bitmap. It nests bounds, zoom, the effect pipeline, the frame renderer and a scaled copy in
 * FilterChain pairs, all sharing one TextureCache. The source is limited to the GL size before
 * upload, and the rendered bitmap is limited to the camera's maximum export edge. Every GL object
 * is released before the continuation resumes.
 */
package com.prilaren.camcorder.camerakit.frag

import android.graphics.Bitmap
import app.cache.GlTexture
import app.cache.TextureCache
import chain.FilterChain
import com.android.billingclient.api.f0_2
import com.google.common.primitives.a_2
import com.prilaren.camcorder.frame.FrameConfigLoader
import com.prilaren.camcorder.frame.FrameEffectRenderer
import com.prilaren.camcorder.gl.GlRenderer
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.utils.AppMathUtils
import app.effect3.EffectPipeline
import app.effect3.EffectResolver
import app.effect2.BoundsFilter
import app.effect2.ScaledCopyFilter
import app.effect2.ZoomFilter
import app.gl.util.GlBufferUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.max
import app.pass.FrameRequest

/**
 * The fragment supplies the camera state, the bitmap is the photo to render, and resultBm receives
 * the finished image.
 */
class FrameRenderLambda(
    private val fragment: ImageVideoCameraFragment,
    private val bitmap: Bitmap,
    private val resultBm: Continuation<Bitmap>,
) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(glRenderer: GlRenderer, scope: CoroutineScope) {
        val effect = EffectResolver.resolveImportEffect(
            fragment.cameraVM.analogCameraFlow.value as AnalogCamera,
            false,
            6
        )
        // Both casts throw if the view model flows hold other types.
        val frame = fragment.cameraVM.availableCameras.value as CameraFrame
        val config = FrameConfigLoader.loadConfig(frame)

        // The aspect comes from recordSize, with width and height swapped while flashTorchEnabled
        // is set. For example, 1920x1080 gives 1.777 normally and 0.5625 when swapped. Without
        // recordSize it falls back to the bitmap's own aspect.
        val intendedAspect = fragment.recordSize?.let {
            if (CameraFragment.flashTorchEnabled) it.height.toFloat() / it.width
            else it.width.toFloat() / it.height
        } ?: bitmap.width.toFloat() / bitmap.height
        // Index 0 of scaledSize is the width and index 1 is the height; both feed the crop bounds
        // and the scaled copy size.
        val scaledSize = AppMathUtils.limitAspect(
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            intendedAspect
        )

        val texCache = TextureCache()
        val boundsFilter = BoundsFilter(texCache)
        val zoom = ZoomFilter(texCache)
        val stages = FilterChain(boundsFilter, zoom)
        val effectRenderer = EffectPipeline(texCache)
        val filterChain = FilterChain(stages, effectRenderer)
        val frameRenderer = FrameEffectRenderer(texCache)
        val frameChain = FilterChain(filterChain, frameRenderer)
        val scaledCopy = ScaledCopyFilter(texCache)
        val chain = FilterChain(frameChain, scaledCopy)

        // The bounds are a centred rectangle in 0..1 units. For example, a 4000x3000 bitmap with a
        // 3000x3000 scaled size gives left 0.125, top 0, right 0.875 and bottom 1.
        chain.get<BoundsFilter>(BoundsFilter.key)?.bounds?.set(
            (bitmap.width - scaledSize[0]) / 2f / bitmap.width,
            (bitmap.height - scaledSize[1]) / 2f / bitmap.height,
            (bitmap.width + scaledSize[0]) / 2f / bitmap.width,
            (bitmap.height + scaledSize[1]) / 2f / bitmap.height,
        )
        // Uses the zoom scale kept on CameraFragment's companion.
        chain.get<ZoomFilter>(ZoomFilter.key)?.scale = CameraFragment.sharedZoomScale
        chain.get<EffectPipeline>(EffectPipeline.KEY)?.setEffect(effect)
        chain.get<EffectPipeline>(EffectPipeline.KEY)?.setFrameConfig(config)
        chain.get<FrameEffectRenderer>(FrameEffectRenderer.renderKey)?.enabled =
            !kotlin.text.v_2.w(frame.id, "default_frame", false)
        chain.get<FrameEffectRenderer>(FrameEffectRenderer.renderKey)?.setConfig(config)
        chain.get<ScaledCopyFilter>(ScaledCopyFilter.defaultKey)?.let {
            it.width = f0_2.m(scaledSize[0])
            it.height = f0_2.m(scaledSize[1])
        }

        // Downscale the source first if it exceeds the GL size limit
        val maxSize = max(bitmap.width, bitmap.height)
        val finalMaxSize = GlBufferUtil.getMaxSize(true)
        // Scale is the longest edge over the limit. For example, 8000x6000 against a 4096 limit
        // gives 1.953125, so the target is 4096x3072; toInt truncates any fraction.
        val bm = if (maxSize > finalMaxSize) {
            val scale = maxSize.toFloat() / finalMaxSize
            a_2.j(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt())
        } else {
            bitmap
        }
        val source = GlTexture(bm)
        val request = FrameRequest(source, source, bm.width, bm.height)
        request.extras["is_photo"] = true
        // bm may be the caller's own bitmap, so that bitmap is recycled here and must not be used
        // after invoke.
        if (!bm.isRecycled) bm.recycle()
        val output = chain.apply(request)
        var newBm = output.texture.toBitmap(false)
        val maxEdge = max(newBm.width, newBm.height)
        val exportSize = (fragment.cameraVM.analogCameraFlow.value as AnalogCamera).maxSize
        // For example, a 4096 edge with maxSize 2048 gives scale 2 and halves both sides. At scale
        // 1 or less the render is kept as is and never upscaled.
        val scale = maxEdge.toFloat() / exportSize
        if (scale > 1f) {
            val scaledBm = a_2.j(
                newBm,
                f0_2.m(newBm.width / scale),
                f0_2.m(newBm.height / scale)
            )
            // The unscaled render is recycled, so only the returned bitmap remains.
            newBm.recycle()
            newBm = scaledBm
        }
        // Releases the output, the chain, the shared texture cache and the renderer before
        // resuming, so the caller gets the bitmap only after GL cleanup.
        output.release()
        chain.release()
        texCache.destroy()
        glRenderer.releaseResources()
        resultBm.resume(newBm)
    }
}
