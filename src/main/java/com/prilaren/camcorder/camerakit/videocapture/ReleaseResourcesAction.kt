/*
 * Frees the capture's surfaces, GL texture, encoder EGL surface, texture cache and render chain,
 * nulls their references, and then counts down the latch.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.opengl.GLES20
import com.prilaren.camcorder.gl.GlRenderer
import java.util.concurrent.CountDownLatch

internal fun ReleaseResourcesAction(
    capture: CustomVideoCapture,
    glRenderer: GlRenderer,
    cleanupQueue: CountDownLatch
) {
    if (capture.inputSurface != null) {
        capture.inputSurface?.release()
    }
    capture.inputSurface = null
    capture.surfaceTexture?.release()
    capture.surfaceTexture = null
    // A textureId of -1 means there is no texture; it is reset after deletion so a repeated call
    // skips glDeleteTextures.
    if (capture.textureId != -1) {
        GLES20.glDeleteTextures(
            1, intArrayOf(capture.textureId), 0
        )
        capture.textureId = -1
    }
    glRenderer.detachSurface(capture.encodeEglSurface)
    capture.encodeEglSurface = null
    capture.textureCache?.destroy()

    // release filter
    capture.renderChain?.release()

    // The countdown comes last, so a waiting thread resumes only after every release above has
    // run.
    cleanupQueue.countDown()
}
