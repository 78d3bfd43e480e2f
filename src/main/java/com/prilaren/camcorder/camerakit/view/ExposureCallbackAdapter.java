/*
 * Implements ExposureViewListener and keeps a reference to the CameraFocusView it serves; it
 * declares nothing else.
 */
package com.prilaren.camcorder.camerakit.view;

import com.prilaren.camcorder.camerakit.view.exposure.ExposureViewListener;

public final class ExposureCallbackAdapter implements ExposureViewListener {

    public final CameraFocusView owner;

    public ExposureCallbackAdapter(CameraFocusView cameraFocusView) {
        this.owner = cameraFocusView;
    }
}
