/*
 * Builds one ExoPlayer for the album preview, using TimelineRenderersFactory with decoder fallback
 * and an AlbumPlayerListener, and get always returns that same instance.
 */
package com.prilaren.camcorder.exoplayer.preview;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;

import com.prilaren.camcorder.exoplayer.TimelineRenderersFactory;

import playback.PlayerSupplier;

public final class ExoPlayerHolder implements PlayerSupplier {

    public final ExoPlayer player;

    public ExoPlayerHolder(AlbumPreviewAdapter adapter) {

        ExoPlayer.Builder builder = new ExoPlayer.Builder(adapter.getContext());
        DefaultRenderersFactory factory = new TimelineRenderersFactory(adapter.getContext());
        // With fallback on, ExoPlayer tries another decoder when the first one fails to
        // initialise.
        factory.setEnableDecoderFallback(true);
        builder.setRenderersFactory(factory);

        player = builder.build();
        player.addListener(new AlbumPlayerListener());
    }

    @Override
    public final ExoPlayer get() {
        return player;
    }
}
