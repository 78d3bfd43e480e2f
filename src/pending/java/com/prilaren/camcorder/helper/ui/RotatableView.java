/*
 * Pairs a view with upright, left and right poses, and with the start and end poses that
 * ViewRotationListener moves it between.
 */
package com.prilaren.camcorder.helper.ui;

import android.view.View;

public final class RotatableView {
    public final View view;
    public ViewPose uprightState;
    public ViewPose leftState;
    public ViewPose rightState;
    public ViewPose startState;
    public ViewPose endState;

    public RotatableView(final View view) {
        this.view = view;
    }
}
