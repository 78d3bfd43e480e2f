/*
 * Holds the CameraView it was created for and declares two callback interfaces, adding no members
 * here.
 */
package com.prilaren.camcorder.camerakit.view;

public final class CameraHelpDelegate implements CameraHelpCallback, CameraEventListener {

    public final CameraView cameraView;

    public CameraHelpDelegate(CameraView newCameraView) {
        this.cameraView = newCameraView;
    }
}
