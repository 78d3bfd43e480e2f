/*
 * Bundles a view with five ViewState slots; ViewRotationListener reads only startState and
 * endState when moving the view.
 */
package com.prilaren.camcorder.helper.ui;

import android.view.View;

public final class RotatableView {
    public final View view;
    public ViewState uprightState;
    public ViewState leftState;
    public ViewState rightState;
    public ViewState startState;
    public ViewState endState;

    public RotatableView(final View view) {
        this.view = view;
    }
}
