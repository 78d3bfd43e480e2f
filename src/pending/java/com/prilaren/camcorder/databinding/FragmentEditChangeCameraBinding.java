package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

/**
 * Pairs the root ConstraintLayout with its PAGView; getRoot returns the root, not the PAGView.
 */
public final class FragmentEditChangeCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PAGView pagView;

    public FragmentEditChangeCameraBinding(ConstraintLayout rootView, PAGView pagView) {
        this.rootView = rootView;
        this.pagView = pagView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
