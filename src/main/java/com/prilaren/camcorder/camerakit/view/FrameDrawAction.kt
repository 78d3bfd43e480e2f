package com.prilaren.camcorder.camerakit.view

import android.opengl.EGL14
import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Latches the newest camera frame and draws it to the preview's window. While a FixVideoCapture
 * records through this preview, the frame is also drawn, without zoom and overlay, into the
 * capture's surface. Nothing is drawn while the preview is paused or switching lenses.
 */
suspend fun GlRenderer.drawPreviewFrame(preview: CustomPreview) {
    val surfaceTexture = preview.surfaceTexture ?: return
    surfaceTexture.updateTexImage()
    if (!CustomPreview.needsStaticMatrixOf(preview)) {
        surfaceTexture.getTransformMatrix(preview.textureMatrix)
    }
    if (preview.pausePreview || preview.switchingCamera || preview.waitingFirstFrame) return

    val display = getGlCore().eglDisplay
    preview.eglSurface?.let {
        setSurface(it)
        preview.applyRenderConfig(preview.width, preview.height, false)
        EGL14.eglSwapBuffers(display, it)
    }
    val capture = (preview.recordCallback as? VideoCaptureBinder)?.capture ?: return
    capture.eglSurface?.let {
        setSurface(it)
        preview.applyRenderConfig(capture.baseWidth, capture.baseHeight, true)
        EGL14.eglSwapBuffers(display, it)
    }
}

/**
 * The job CustomPreview queues on its GL thread for each new camera frame.
 */
class FrameDrawAction(private val preview: CustomPreview) : suspend (GlRenderer, CoroutineScope) -> Unit {
    override suspend fun invoke(renderer: GlRenderer, scope: CoroutineScope) = renderer.drawPreviewFrame(preview)
}
