/*
 * Builds a frame state for a listener and wraps it in a frame source. It then swaps that source
 * into the inherited source and renderer fields. A SerialFramePlayer is created at once only when
 * the view is attached to a window. loadFrames must run on the main thread or it throws.
 * releaseFrames drops the state again. getProgress reads the held state's last time against its
 * total duration.
 */
package com.prilaren.camcorder.view.serialframes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.f0_2;
import com.prilaren.camcorder.dialog.FrameListener;
import com.prilaren.utils.ThreadUtil;

import app.video.playback.AnimatedFrameView;
import app.video.playback.FrameState;
import app.video.playback.SerialFramePlayer;

public class SerialFrameWrapView extends AnimatedFrameView {
    public FrameState frameSequence;

    public SerialFrameWrapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void loadFrames(FrameListener item) {
        FrameState frameSequence = new FrameState(this, item);
        frameSequence.currentFrame++;
        frameSequence.frameRate = 30;
        frameSequence.frameCount = 59;
        // Duration is derived from the fixed count and rate with integer division: 59 * 1000000 /
        // 30 = 1966666 microseconds.
        frameSequence.durationUs = (long) (frameSequence.frameCount * 1000000L / frameSequence.frameRate);
        f0_2 source = new f0_2(frameSequence);
        this.frameSequence = frameSequence;
        Handler handler = ThreadUtil.mainHandler;
        // the frame source may only be swapped on the main thread
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new RuntimeException("???");
        }
        if (source != null) {
            // Any current player is released before the new source replaces the old one.
            SerialFramePlayer renderer = this.renderer;
            if (renderer != null) {
                renderer.release();
            }
        }
        this.source = source;
        bitmapPool = null;
        // A new player is built and a redraw requested only while attached.
        if (isAttachedToWindow()) {
            this.renderer = new SerialFramePlayer(this.source, null);
            invalidate();
        }
    }

    /**
     * Drops the loaded frames and their renderer.
     */
    public final void releaseFrames() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        source = null;
        // With the state gone, getProgress falls back to 0.
        frameSequence = null;
    }

    public float getProgress() {
        if (frameSequence != null) {
            try {
                // The ratio is clamped to 0..1. For example, 983333 of 1966666 microseconds gives
                // about 0.5. Any exception also yields 0.
                return Math.min(Math.max(frameSequence.lastTimeUs * 1.0F / frameSequence.durationUs, 0.0F), 1.0F);
            } catch (Exception e) {
            }
        }
        return 0f;
    }
}
