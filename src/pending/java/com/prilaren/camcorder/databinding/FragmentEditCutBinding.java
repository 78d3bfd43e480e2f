package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilaren.camcorder.edit.PlaybackProgressView;

/**
 * Keeps the root ConstraintLayout and its PlaybackProgressView; only the root is returned from
 * getRoot.
 */
public final class FragmentEditCutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PlaybackProgressView progressView;

    public FragmentEditCutBinding(ConstraintLayout rootView, PlaybackProgressView progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
