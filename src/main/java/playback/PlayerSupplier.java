package playback;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * Hands a preview view the player it should bind; ExoPlayerHolder always returns the same one.
 */
public interface PlayerSupplier {
    ExoPlayer get();
}
