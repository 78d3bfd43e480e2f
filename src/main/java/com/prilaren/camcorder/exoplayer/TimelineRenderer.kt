/*
 * Wraps another Renderer and forwards each Renderer call to it unchanged; the one addition is in
 * render, which first passes the playback position and elapsed realtime, both in microseconds, to
 * renderCallback. The wrapper keeps no playback state of its own, so its state, readiness, end
 * flag, stream and media clock are always the wrapped renderer's. renderCallback is a mutable
 * nullable property, so it can be replaced or cleared at any time, and a null callback simply
 * skips the notification.
 */
package com.prilaren.camcorder.exoplayer

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.MediaClock
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.RendererConfiguration
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.SampleStream

/**
 * The media3 Renderer interface is marked UnstableApi, so implementing it needs this opt-in.
 */
@OptIn(UnstableApi::class)
class TimelineRenderer(
    val renderer: Renderer,
    var renderCallback: ((Long, Long) -> Unit)?,
) : Renderer {

    /**
     * The callback runs before the wrapped renderer renders, so it sees each position before that
     * frame is processed; an exception thrown by the callback also stops the wrapped render for
     * that call.
     */
    override fun render(positionUs: Long, elapsedRealtimeUs: Long) {
        renderCallback?.invoke(positionUs, elapsedRealtimeUs)
        renderer.render(positionUs, elapsedRealtimeUs)
    }

    /**
     * Capabilities come from the wrapped renderer, so format support is judged as if the wrapper
     * were not there.
     */
    override fun getCapabilities(): RendererCapabilities = renderer.capabilities

    override fun getName(): String = renderer.name

    override fun getTrackType(): Int = renderer.trackType

    override fun getState(): Int = renderer.state

    /**
     * The wrapped renderer receives the renderer index, player id and clock the player assigns to
     * the wrapper.
     */
    override fun init(index: Int, playerId: PlayerId, clock: Clock) =
        renderer.init(index, playerId, clock)

    override fun handleMessage(messageType: Int, message: Any?) =
        renderer.handleMessage(messageType, message)

    override fun enable(
        configuration: RendererConfiguration,
        formats: Array<out Format>,
        stream: SampleStream,
        positionUs: Long,
        joining: Boolean,
        mayRenderStartOfStream: Boolean,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) = renderer.enable(
        configuration,
        formats,
        stream,
        positionUs,
        joining,
        mayRenderStartOfStream,
        startPositionUs,
        offsetUs,
        mediaPeriodId
    )

    override fun start() = renderer.start()

    override fun replaceStream(
        formats: Array<out Format>,
        stream: SampleStream,
        startPositionUs: Long,
        offsetUs: Long,
        mediaPeriodId: MediaSource.MediaPeriodId
    ) = renderer.replaceStream(formats, stream, startPositionUs, offsetUs, mediaPeriodId)

    override fun getStream(): SampleStream? = renderer.stream

    override fun hasReadStreamToEnd(): Boolean = renderer.hasReadStreamToEnd()

    override fun getReadingPositionUs(): Long = renderer.readingPositionUs

    override fun setCurrentStreamFinal() = renderer.setCurrentStreamFinal()

    override fun isCurrentStreamFinal(): Boolean = renderer.isCurrentStreamFinal

    override fun maybeThrowStreamError() = renderer.maybeThrowStreamError()

    override fun resetPosition(positionUs: Long) = renderer.resetPosition(positionUs)

    override fun stop() = renderer.stop()

    override fun disable() = renderer.disable()

    override fun isEnded(): Boolean = renderer.isEnded

    override fun isReady(): Boolean = renderer.isReady

    /**
     * Returning the wrapped renderer's clock means a renderer that drives playback time still does
     * so once wrapped.
     */
    override fun getMediaClock(): MediaClock? = renderer.mediaClock

    override fun setTimeline(timeline: Timeline) = renderer.setTimeline(timeline)

    override fun reset() = renderer.reset()

}
