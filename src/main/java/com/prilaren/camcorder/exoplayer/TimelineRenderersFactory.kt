/*
 * Extends the default renderer factory so the video renderer it builds is wrapped in a
 * TimelineRenderer that reports each render call, while every other renderer is used as built.
 */
package com.prilaren.camcorder.exoplayer

import android.content.Context
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

@OptIn(UnstableApi::class)
class TimelineRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

    /**
     * Render-time callback handed to each wrapped video renderer; as written it ignores both
     * arguments.
     */
    val onRenderTime: (Long, Long) -> Unit = { _, _ -> }

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> {
        // The array keeps the order the default factory produced, because the wrapper takes the
        // video renderer's place instead of being appended.
        return super.createRenderers(
            eventHandler,
            videoRendererEventListener,
            audioRendererEventListener,
            textRendererOutput,
            metadataRendererOutput
        ).map {
            when (it) {
                // Only the video renderer is wrapped to report render times.
                is MediaCodecVideoRenderer -> TimelineRenderer(it, onRenderTime)
                else -> it
            }
        }.toTypedArray()
    }

}
