/*
 * Keeps one CameraActivity reference, set once in the constructor and never changed.
 */
package com.prilaren.camcorder.activity.camera;

public final class CameraActivityHolder {
	public final CameraActivity activity;

	public CameraActivityHolder(CameraActivity cameraActivity) {
		this.activity = cameraActivity;
	}
}
