/*
 * Empty marker interface; touch handling casts instances to CameraHelpDelegate to reach its owner.
 */
package com.prilaren.camcorder.camerakit.view;

public interface CameraHelpCallback {}
