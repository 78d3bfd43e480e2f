/*
 * Static factories that wrap a camera id in one of two action objects, one per destination; the
 * private constructor leaves the class usable only through them.
 */
package com.prilaren.camcorder.camerakit.view;

/**
 * Actions from the camera panel.
 */
public class CameraPanelDirections {
    private CameraPanelDirections() {
    }

    public static CameraPanelDirections$ActionCameraPanelToCameraDetailFragment actionCameraPanelToCameraDetailFragment(String cameraId) {
        return new CameraPanelDirections$ActionCameraPanelToCameraDetailFragment(cameraId);
    }

    public static CameraPanelDirections$ActionCameraPanelToCameraPreviewFragment actionCameraPanelToCameraPreviewFragment(String cameraId) {
        return new CameraPanelDirections$ActionCameraPanelToCameraPreviewFragment(cameraId);
    }
}
