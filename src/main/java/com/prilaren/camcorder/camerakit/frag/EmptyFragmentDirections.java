/*
 * Static factories for the navigation actions that leave the home overlay. Each call returns a new
 * action object. Every action except the camera panel one carries the camera id its destination
 * needs. The constructor is private, so only these factories are used, and CameraActivity hands
 * their results to navigateByDirections.
 */
package com.prilaren.camcorder.camerakit.frag;

/**
 * Actions from the home overlay.
 */
public class EmptyFragmentDirections {
    private EmptyFragmentDirections() {
    }

    public static EmptyFragmentDirections$ActionEmptyFragmentToProjectFragment actionEmptyFragmentToProjectFragment(String cameraId) {
        return new EmptyFragmentDirections$ActionEmptyFragmentToProjectFragment(cameraId);
    }

    public static EmptyFragmentDirections$ActionEmptyFragmentToTrialTimeLackFragment actionEmptyFragmentToTrialTimeLackFragment(String cameraId) {
        return new EmptyFragmentDirections$ActionEmptyFragmentToTrialTimeLackFragment(cameraId);
    }

    public static EmptyFragmentDirections$ActionEmptyFragmentToCameraUnlockedFragment actionEmptyFragmentToCameraUnlockedFragment(String cameraId) {
        return new EmptyFragmentDirections$ActionEmptyFragmentToCameraUnlockedFragment(cameraId);
    }

    public static EmptyFragmentDirections$ActionEmptyFragmentToCameraPanel actionEmptyFragmentToCameraPanel() {
        return new EmptyFragmentDirections$ActionEmptyFragmentToCameraPanel();
    }
}
