/*
 * Declares an empty interface that callers cast to a concrete callback type.
 */
package com.prilaren.camcorder.camerakit.view;

public interface CameraViewCallback {
}
