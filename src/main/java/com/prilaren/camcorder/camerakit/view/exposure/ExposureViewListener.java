/*
 * Empty interface; ExposureView only stores and returns an instance through setCallback.
 */
package com.prilaren.camcorder.camerakit.view.exposure;

public interface ExposureViewListener {
}
