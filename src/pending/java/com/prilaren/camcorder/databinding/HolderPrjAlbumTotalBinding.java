package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Exposes totalTextView beside the root ConstraintLayout; getRoot returns the root, not the text
 * view.
 */
public final class HolderPrjAlbumTotalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FontTextView totalTextView;

    public HolderPrjAlbumTotalBinding(ConstraintLayout rootView, FontTextView totalTextView) {
        this.rootView = rootView;
        this.totalTextView = totalTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
