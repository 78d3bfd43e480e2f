/*
 * Holds the pinch distance from the previous touch event, which the zoom handling subtracts from
 * the new distance.
 */
package com.prilaren.camcorder.camerakit.view;

public final class GestureState {
    public float lastDistance;
    public final CameraFocusView owner;

    public GestureState(CameraFocusView cameraFocusView) {
        this.owner = cameraFocusView;
    }
}
