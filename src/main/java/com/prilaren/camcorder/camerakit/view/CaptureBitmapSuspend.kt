package com.prilaren.camcorder.camerakit.view

import android.graphics.Bitmap
import app.gpu.filter.GaussianBlur
import kotlinx.coroutines.CoroutineScope

// Blurs the current frame and reads the result back as a bitmap
suspend fun CustomPreview.captureBitmap(): Bitmap? {
    val inputTexture = CustomPreview.drawFrame(this)
    var outputBitmap: Bitmap? = null
    if (inputTexture != null) {
        // blur
        val gaussianBlur = GaussianBlur().apply {
            this.tempTexture = pipeline.obtain(inputTexture)
            this.outputTexture = pipeline.obtain(inputTexture)
            this.radius = 30
            this.sigma = 60f
            // One texel in normalized coordinates. For example, a width of 1080 gives 1/1080.
            this.texelWidth = 1f / inputTexture.width
            this.texelHeight = 1f / inputTexture.height
        }
        gaussianBlur.source = inputTexture
        gaussianBlur.applyBlur()
        // The temp texture is only needed during the blur pass.
        gaussianBlur.tempTexture.unref()
        gaussianBlur.outputTexture.let { texture ->
            if (texture.width > 0 && texture.height > 0) {
                outputBitmap = texture.toBitmap(true)
                inputTexture.unref()
                texture.unref()
            }
        }
    }
    return outputBitmap
}

/**
 * The block CustomPreview.runOnGlThread runs on the preview's GL thread.
 */
class CaptureBitmapSuspend(private val preview: CustomPreview) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = preview.captureBitmap()
}

/**
 * The blurred current frame, captured on the preview's GL thread through runOnGlThread.
 */
suspend fun CustomPreview.captureFrame(): Bitmap? = runOnGlThread() as Bitmap?
