/*
 * Empty interface; ExposureBarBridge implements it and ExposureView passes one to its bar.
 */
package com.prilaren.camcorder.camerakit.view.exposure;

public interface ExposureBarListener {
}
