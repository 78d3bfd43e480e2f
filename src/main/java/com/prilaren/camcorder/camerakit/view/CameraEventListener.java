/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.prilaren.camcorder.camerakit.view;

public interface CameraEventListener {
}
