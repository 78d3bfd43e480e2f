package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * displayContainer is a separate FrameLayout from rootView; getRoot returns only the outer one.
 */
public final class FragmentEditPreviewBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final FrameLayout displayContainer;

    public FragmentEditPreviewBinding(FrameLayout rootView, FrameLayout displayContainer) {
        this.rootView = rootView;
        this.displayContainer = displayContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
