/*
 * Holds the ExposureView that installs it as its ExposureBar's listener, with no other members.
 */
package com.prilaren.camcorder.camerakit.view.exposure;

public final class ExposureBarBridge implements ExposureBarListener {
    public final ExposureView exposureView;

    public ExposureBarBridge(ExposureView exposureView) {
        this.exposureView = exposureView;
    }
}
