package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout and one ImageView; getRoot returns the root.
 */
public final class ViewFullLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public ViewFullLoadingBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
