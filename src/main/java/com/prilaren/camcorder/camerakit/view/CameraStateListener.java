/*
 * Empty interface with no methods; implementers take on no obligations from it.
 */
package com.prilaren.camcorder.camerakit.view;

public interface CameraStateListener {
}
