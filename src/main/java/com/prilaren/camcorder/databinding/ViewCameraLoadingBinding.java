package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes loadingFrame beside the root ConstraintLayout; getRoot returns the root, not the frame.
 */
public final class ViewCameraLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout loadingFrame;

    public ViewCameraLoadingBinding(ConstraintLayout rootView, FrameLayout loadingFrame,
                                    ImageView loadingImage) {
        this.rootView = rootView;
        this.loadingFrame = loadingFrame;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
