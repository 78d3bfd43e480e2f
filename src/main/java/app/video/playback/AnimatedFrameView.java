/*
 * Draws one frame of a frame sequence per onDraw. A SerialFramePlayer is built from source and
 * bitmapPool when the view is attached and released on detach. Each draw maps targetUs to a frame
 * index on that player, wakes threads waiting on its frameLock, then lets it draw to the canvas.
 * source must be set before attachment, because no player is created otherwise and onDraw then
 * draws nothing.
 */
package app.video.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.bitmappool.BitmapLruPool;

import com.google.android.gms.internal.ads.f0_2;

import java.util.concurrent.TimeUnit;

public abstract class AnimatedFrameView extends View {
    public f0_2 source;
    public BitmapLruPool bitmapPool;
    public SerialFramePlayer renderer;
    public long targetUs = 0L;

    public AnimatedFrameView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setLoop(boolean loop) {
    }

    public long getTargetUs() {
        return this.targetUs;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.source != null) {
            this.renderer = new SerialFramePlayer(this.source, this.bitmapPool);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.renderer != null) {
            this.renderer.release();
            this.renderer = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.source == null || this.renderer == null) {
            return;
        }
        SerialFramePlayer renderer = this.renderer;
        long j = this.targetUs;
        if (renderer.abandoned) {
            throw new IllegalStateException("abandoned.");
        }
        long j2 = ((FrameState) renderer.frameSource.c).durationUs;
        // Out-of-range times are clamped or wrapped. With durationUs 1_000_000 and j 1_500_000,
        // looping gives 1_500_000 % 1_000_001 = 499_999; otherwise j becomes 1_000_000. A negative
        // j becomes 0.
        if (j < 0L) {
            j = 0L;
        } else if (j > j2) {
            if (renderer.looping) {
                j = j % (j2 + 1L);
            } else {
                j = j2;
            }
        }
        f0_2 frameSource = renderer.frameSource;
        FrameState state = (FrameState) frameSource.c;
        long timeUs = j % (state.durationUs + 1L);
        // Example: frameRate 30 gives a frame duration of 33333 µs after truncation, so timeUs
        // 100_000 maps to frame 3 (modulo frameCount). frameCount must be non-zero, or the modulo
        // throws.
        int frameCount = state.frameCount;
        // Frame duration in microseconds is 1s / frameRate.
        renderer.frameIndex = (int) (timeUs * 1.0F
                / (long) (TimeUnit.SECONDS.toMicros(1L) * 1.0 / ((FrameState) frameSource.c).frameRate)) % frameCount;
        synchronized (renderer.frameLock) {
            renderer.frameLock.notifyAll();
        }
        this.renderer.draw(canvas);
    }
}
