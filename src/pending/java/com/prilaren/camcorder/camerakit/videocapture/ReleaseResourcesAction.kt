/*
 * Frees the capture's surface, surface texture, GL texture, GL surface, texture cache and filter.
 * It then counts down the latch, so a waiting thread resumes only after all of it is done.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.opengl.GLES20
import com.prilaren.camcorder.gl.GlRenderer
import java.util.concurrent.CountDownLatch

internal suspend fun ReleaseResourcesAction(
    capture: CustomVideoCapture,
    glRenderer: GlRenderer,
    cleanupQueue: CountDownLatch
) {
    if (capture.surface != null) {
        capture.surface?.release()
    }
    capture.surface = null
    capture.surfaceTexture?.release()
    capture.surfaceTexture = null
    // Resetting the ID to -1 makes a repeat call skip the delete.
    if (capture.textureId != -1) {
        GLES20.glDeleteTextures(
            1, intArrayOf(capture.textureId), 0
        )
        capture.textureId = -1
    }
    glRenderer.detachSurface(capture.glSurface)
    capture.glSurface = null
    capture.textureCache?.destroy()

    // release filter
    capture.filterNode?.release()

    cleanupQueue.countDown()
}
