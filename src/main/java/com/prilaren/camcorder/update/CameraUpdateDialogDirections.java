/*
 * Static-only factories for the three actions out of this pop-up: the detail and preview actions
 * both take the camera id to pass on, and each call returns a new action object.
 */
package com.prilaren.camcorder.update;

/**
 * Actions from the new-camera pop-up.
 */
public class CameraUpdateDialogDirections {
    private CameraUpdateDialogDirections() {
    }

    public static CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraDetailFragment actionCameraUpdateDialogToCameraDetailFragment(String cameraId) {
        return new CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraDetailFragment(cameraId);
    }

    public static CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment actionCameraUpdateDialogToCameraPreviewFragment(String cameraId) {
        return new CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment(cameraId);
    }

    /**
     * Unlike the two camera actions, this one is built with no argument at all.
     */
    public static CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase actionCameraUpdateDialogToNavPurchase() {
        return new CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase();
    }
}
