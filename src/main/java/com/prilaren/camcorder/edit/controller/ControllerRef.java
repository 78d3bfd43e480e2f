/*
 * Wraps a single CameraPreviewController reference in a final, publicly readable field.
 */
package com.prilaren.camcorder.edit.controller;

public final class ControllerRef {

    public final CameraPreviewController controller;

    public ControllerRef(CameraPreviewController controller) {
        this.controller = controller;
    }
}
