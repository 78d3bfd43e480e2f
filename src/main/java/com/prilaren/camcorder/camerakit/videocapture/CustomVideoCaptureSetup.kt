/*
 * Builds the GPU path for a custom capture: a new GL texture backs a SurfaceTexture whose Surface
 * is exposed as inputSurface, and the encoder Surface becomes the EGL window surface the renderer
 * draws into. A nested filter chain over one shared texture cache is then configured from the
 * capture's effect, frame, output size and display rotation. Fields are published only at the end,
 * with setupLatch counted down last.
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

internal fun CustomVideoCapture.setupCustomCapture(glRenderer: GlRenderer, scope: CoroutineScope, encodeSurface: Surface) {
	// gl
	val tex = IntArray(1)
	// glGenTextures needs a GL context current on this thread; the name it returns is the texture
	// the SurfaceTexture streams frames into.
	GLES20.glGenTextures(1, tex, 0)
	textureId = tex[0]
	val surfTex = SurfaceTexture(textureId)
	inputSurface = Surface(surfTex)
	encodeEglSurface = glRenderer.getGlCore().createWindowSurface(encodeSurface)
	glRenderer.setSurface(encodeEglSurface)

	val texCache = TextureCache()
	// Each FilterChain wraps the chain built so far plus one more filter, so filters nest in the
	// listed order, with the vertical flip both before the effect pipeline and after the frame
	// renderer.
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
		it.setFrameConfig(FrameConfigLoader.loadConfig(frame))
	}
	filterChain.get<FrameEffectRenderer>(FrameEffectRenderer.renderKey)?.also {
		it.setConfig(FrameConfigLoader.loadConfig(frame))
		// A frame id containing default_frame leaves the frame renderer disabled.
		it.enabled = !frame.id.contains("default_frame")
	}
	filterChain.get<ScaledCopyFilter>(ScaledCopyFilter.defaultKey)?.also { it.width = outputWidth; it.height = outputHeight }
	filterChain.get<TransformFilter>(TransformFilter.key)?.also {
		// Only 90, 180 and 270 set a matrix; 0 or any other value keeps the filter's own matrix.
		when (displayRotation) {
			90 -> it.matrix = GlBufferUtil.TEXTURE_ROT_90_MATRIX
			180 -> it.matrix = GlBufferUtil.TEXTURE_ROT_180_MATRIX
			270 -> it.matrix = GlBufferUtil.TEXTURE_ROT_270_MATRIX
		}
	}
	surfTex.setDefaultBufferSize(baseWidth, baseHeight)
	// The listener is attached only after the chain is configured.
	surfTex.setOnFrameAvailableListener(FrameAvailableListener(this, 0))

	textureCache = texCache
	surfaceTexture = surfTex
	renderChain = filterChain
	// Counted down after every field is assigned, so a waiting thread sees them set; with no latch
	// this is skipped.
	setupLatch?.countDown()
}
