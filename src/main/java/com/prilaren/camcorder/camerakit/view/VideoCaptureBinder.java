/*
 * Holds a FixVideoCapture and a CameraView, both set once at construction, and implements
 * CameraStateListener without declaring methods of its own.
 */
package com.prilaren.camcorder.camerakit.view;

import com.prilaren.camcorder.camerakit.videocapture.FixVideoCapture;

public final class VideoCaptureBinder implements CameraStateListener {

    public final FixVideoCapture capture;
    public final CameraView cameraView;

    public VideoCaptureBinder(FixVideoCapture capture, CameraView view) {
        this.capture = capture;
        this.cameraView = view;
    }
}
