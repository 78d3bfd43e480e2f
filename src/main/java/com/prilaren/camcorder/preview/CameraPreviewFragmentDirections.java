/*
 * Builds the action from the camera preview page to the camera detail page, passing the chosen
 * cameraId into the action.
 */
package com.prilaren.camcorder.preview;

/**
 * Actions from the camera preview page.
 */
public class CameraPreviewFragmentDirections {
    /**
     * No instances; only the static factory is meant to be used.
     */
    private CameraPreviewFragmentDirections() {
    }

    public static CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment actionCameraPreviewFragment2ToCameraDetailFragment(String cameraId) {
        return new CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment(cameraId);
    }
}
