/*
 * Holds timing for a frame sequence (rate, frame count, duration and last time in microseconds)
 * together with the view and listener it was built for.
 */
package app.video.playback;

import com.prilaren.camcorder.dialog.FrameListener;

public final class FrameState {
    public final AnimatedFrameView view;
    public final FrameListener listener;

    public FrameState(AnimatedFrameView view, FrameListener listener) {
        this.view = view;
        this.listener = listener;
        paused = false;
    }

    public final boolean paused;
    public double frameRate;
    public int currentFrame = 0;
    public int frameCount;
    public long durationUs;
    public long lastTimeUs;
}
