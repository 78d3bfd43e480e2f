/*
 * Tears down a fixed capture's EGL surfaces, SurfaceTexture, GL texture and render chain, then
 * counts down the given latch so a waiting caller knows release has finished.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.opengl.GLES20
import com.prilaren.camcorder.gl.GlRenderer
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CountDownLatch

internal fun FixVideoCapture.releaseCapture(glRenderer: GlRenderer, scope: CoroutineScope, latch: CountDownLatch) {
	// gl objects
	glRenderer.detachSurface(eglSurface)
	eglSurface = null
	surfaceTexture?.release()
	surfaceTexture = null
	val temp = textureId
	// -1 marks no texture, so a repeated release deletes nothing.
	if (temp != -1) {
		GLES20.glDeleteTextures(1, intArrayOf(temp), 0)
		textureId = -1
	}
	glRenderer.detachSurface(encodeEglSurface)
	encodeEglSurface = null
	// render chain
	textureCache?.destroy()
	renderChain?.release()

	latch.countDown()
}
