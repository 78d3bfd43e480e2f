/*
 * Builds the GPU path for a fixed capture: a new GL texture backs a SurfaceTexture, an EGL window
 * surface made on the capture's own eglCore over that SurfaceTexture lets frames be drawn into it,
 * and the encoder Surface becomes the renderer's output target. The same nested filter chain as
 * the custom setup is built over one texture cache and configured from effect, frame, output size
 * and display rotation. textureCache and renderChain are published before setupLatch is counted
 * down.
 */
package com.prilaren.camcorder.camerakit.videocapture

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.view.Surface
import com.prilaren.camcorder.frame.FrameConfigLoader
import com.prilaren.camcorder.frame.FrameEffectRenderer
import com.prilaren.camcorder.gl.GlRenderer
import app.cache.TextureCache
import app.effect2.BaseFilter
import app.effect2.DarkFadeFilter
import app.effect2.ScaledCopyFilter
import app.effect2.TimestampFilter
import app.effect2.TransformFilter
import app.effect2.ZoomFilter
import app.effect2.FlipVerticalFilter
import app.effect3.EffectPipeline
import app.effect3.EffectResolver
import app.gl.util.GlBufferUtil
import kotlinx.coroutines.CoroutineScope
import chain.FilterChain

internal fun FixVideoCapture.setupCapture(glRenderer: GlRenderer, scope: CoroutineScope, encodeSurface: Surface) {
	// gl
	val tex = IntArray(1)
	GLES20.glGenTextures(1, tex, 0)
	textureId = tex[0]
	val surfTex = SurfaceTexture(textureId)
	surfaceTexture = surfTex
	// Set before the window surface is created over the SurfaceTexture, so that surface uses
	// baseWidth by baseHeight.
	surfTex.setDefaultBufferSize(baseWidth, baseHeight)
	// eglCore must already be set; the !! throws if it is null.
	eglSurface = eglCore!!.createWindowSurface(surfTex)
	surfTex.setOnFrameAvailableListener(FrameAvailableListener(this, 1))
	encodeEglSurface = glRenderer.getGlCore().createWindowSurface(encodeSurface)
	glRenderer.setSurface(encodeEglSurface)

	val texCache = TextureCache()
	val filterChain = FilterChain(DarkFadeFilter(texCache), TransformFilter(texCache))
		.let { FilterChain(it, TimestampFilter(texCache)) }
		.let { FilterChain(it, ZoomFilter(texCache)) }
		.let { FilterChain(it, FlipVerticalFilter(texCache)) }
		.let { FilterChain(it, EffectPipeline(texCache)) }
		.let { FilterChain(it, FrameEffectRenderer(texCache)) }
		.let { FilterChain(it, FlipVerticalFilter(texCache)) }
		.let { FilterChain(it, ScaledCopyFilter(texCache)) }
		.let { FilterChain(it, BaseFilter(texCache)) }

	filterChain.get<EffectPipeline>(EffectPipeline.KEY)?.also {
		it.setEffect(
			EffectResolver.resolveImportEffect(analogCamera, false, 6)
		)
		// The pipeline and the frame renderer each load the config from the same frame object.
		it.setFrameConfig(FrameConfigLoader.loadConfig(frame))
	}
	filterChain.get<FrameEffectRenderer>(FrameEffectRenderer.renderKey)?.also {
		it.setConfig(FrameConfigLoader.loadConfig(frame))
		it.enabled = !frame.id.contains("default_frame")
	}
	// The scaled copy gets outputWidth by outputHeight, while the input buffers use baseWidth by
	// baseHeight.
	filterChain.get<ScaledCopyFilter>(ScaledCopyFilter.defaultKey)?.also { it.width = outputWidth; it.height = outputHeight }
	filterChain.get<TransformFilter>(TransformFilter.key)?.also {
		// Rotations other than 90, 180 or 270 keep the filter's default matrix.
		when (displayRotation) {
			90 -> it.matrix = GlBufferUtil.TEXTURE_ROT_90_MATRIX
			180 -> it.matrix = GlBufferUtil.TEXTURE_ROT_180_MATRIX
			270 -> it.matrix = GlBufferUtil.TEXTURE_ROT_270_MATRIX
		}
	}

	textureCache = texCache
	renderChain = filterChain
	// Unlike the custom setup, a missing setupLatch throws here instead of being skipped.
	setupLatch!!.countDown()
}
