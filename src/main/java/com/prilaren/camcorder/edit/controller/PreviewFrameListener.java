/*
 * Holds its controller; it is added to and removed from the engine's listeners.
 */
package com.prilaren.camcorder.edit.controller;

public final class PreviewFrameListener {

    public final CameraPreviewController preview;

    public PreviewFrameListener(CameraPreviewController preview) {
        this.preview = preview;
    }
}
