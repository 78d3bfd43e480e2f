package com.prilaren.vavcomposition.thumb.extractor.simpleDecoder;

import android.graphics.Bitmap;

/**
 * Stand-in for the thumbnail decoder of the app's native library (VAVComposition, on ffmpeg),
 * which can't run here: init always fails, so the thumb client moves on to its next extractor.
 * Decoding calls are only valid after a successful init and throw.
 */
public final class SimpleFFThumbDecoder {

    /** Details of the current frame. */
    public static final class FrameInfo {
        public float weight;
    }

    public final String path;
    /** Native decoder handle; 0 while not initialized. */
    public long handle;
    public final FrameInfo frameInfo = new FrameInfo();

    public SimpleFFThumbDecoder(String path) {
        this.path = path;
    }

    /** The native decoder is not available, so nothing is opened and false is returned. */
    public boolean init(int thumbArea, Bitmap.Config config) {
        return false;
    }

    public long getDuration() {
        return 0L;
    }

    public void release() {
        handle = 0L;
    }

    public long seekTo(int mode, long timeUs) {
        throw new IllegalStateException("not initialized");
    }

    public Bitmap getCurFrame() {
        throw new IllegalStateException("not initialized");
    }

    public long getCurFrameTime() {
        throw new IllegalStateException("not initialized");
    }

    public long findKeyFrameTime(long timeUs) {
        throw new IllegalStateException("not initialized");
    }

    public long getLastKeyFrameTime() {
        throw new IllegalStateException("not initialized");
    }

    public boolean isEnd() {
        throw new IllegalStateException("not initialized");
    }
}
