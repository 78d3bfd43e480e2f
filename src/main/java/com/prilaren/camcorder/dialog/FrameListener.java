package com.prilaren.camcorder.dialog;

/**
 * Told once a frame sequence has loaded and can be drawn.
 */
public interface FrameListener {
    void onFramesLoaded();
}
