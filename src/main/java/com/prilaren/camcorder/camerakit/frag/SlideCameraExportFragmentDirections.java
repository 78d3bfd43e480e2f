/*
 * One static factory that wraps a camera id in the only action object this screen offers; the
 * class holds no state.
 */
package com.prilaren.camcorder.camerakit.frag;

/**
 * Actions from the slide export page.
 */
public class SlideCameraExportFragmentDirections {
    private SlideCameraExportFragmentDirections() {
    }

    public static SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2 actionSlideCameraExportFragmentToProjectFragment2(String cameraId) {
        return new SlideCameraExportFragmentDirections$ActionSlideCameraExportFragmentToProjectFragment2(cameraId);
    }
}
