/*
 * Renderable layer that shows a video as a frame texture. Each getTexture call renders the current
 * video frame into a pooled framebuffer and wraps its texture. It then recycles the previous
 * framebuffer and unrefs the previous wrapper, so one of each is held between calls. updateTime
 * seeks the player, looping by the video's duration; release returns the held resources.
 */
package com.prilaren.camcorder.frame

import com.android.billingclient.api.f0_2
import com.prilaren.camcorder.model.frame.ContentMode
import com.prilaren.vavcomposition.utils.entity.AreaF
import app.gl.fbpool.Tex2DFBPool
import app.gl.FrameBuffer
import app.cache.GlTexture
import player.render.FrameRenderer
import app.video.source.VideoTextureSource

class VideoFrameSource(
    id: String,
    private val vertices: FloatArray,
    private val index: Int,
    private val width: Float,
    contentMode: ContentMode,
    private val tex2DFBPool: Tex2DFBPool,
    videoPath: String
) : FrameRenderable() {
    /**
     * Built in init from the pool and path; getTexture, updateTime and release all work through
     * its renderer.
     */
    private val videoSource: VideoTextureSource

    init {
        videoSource = VideoTextureSource(tex2DFBPool, videoPath)
    }

    override fun getZOrder(): Int {
        return index
    }

    override fun getAlpha(): Float {
        return width
    }

    var previousTexture: FrameBuffer? = null
    override fun getTexture(): GlTexture {
        val renderer = videoSource.renderer
            val width = renderer.width
            val videoHeight = renderer.height
            // The same f0_2.m sizes are used for the framebuffer and for the GlTexture wrapper, so
            // the two match.
            val srcFrameBuffer = tex2DFBPool.acquireFB(
                f0_2.m(width),
                f0_2.m(videoHeight),
                "srcFB"
            )
            // Full-size area centred in the video frame
            val frame = AreaF().apply { w = width.toFloat(); h = videoHeight.toFloat() }
            frame.update()
            // The area equals the video size, so x and y come out 0: for 1920x1080, x = 960 - 960
            // = 0.
            frame.x = width / 2f - frame.w / 2f
            frame.y = videoHeight / 2f - frame.h / 2f
            frame.update()
            // The `!!` throws if the pool returns no framebuffer.
            renderer.render(srcFrameBuffer!!, frame)
            // The old buffer is recycled only after the new one is rendered, so the texture from
            // the previous call stays valid until this point.
            previousTexture?.let { tex2DFBPool.recycleFB(it) }
            previousTexture = srcFrameBuffer
            return GlTexture.create(
                srcFrameBuffer.attachedTexture.texId[0],
                f0_2.m(width),
                f0_2.m(videoHeight)
            ).apply {
                // The new wrapper is ref'd before the old one is unref'd, so this source holds one
                // reference until the next call or release.
                ref()
                previousOutput?.unref()
                previousOutput = this
            }
    }

    private var previousOutput: GlTexture? = null

    override fun getCoords(): FloatArray {
        return vertices
    }

    /**
     * Nulling both fields after freeing them keeps the same buffer or wrapper from being released
     * twice.
     */
    override fun release() {
        videoSource.renderer.release()
        previousTexture?.let { tex2DFBPool.recycleFB(it) }
        previousTexture = null
        previousOutput?.unref()
        previousOutput = null
    }

    override fun updateTime(time: Long) {
        val layer = videoSource.renderer.layer as FrameRenderer
        // The modulo loops playback: time 12,500,000 with duration 5,000,000 seeks to 2,500,000,
        // and a duration of 0 makes % throw.
        val realTime = time % layer.metadata.durationUs
        layer.seekTo(realTime)
    }
}
