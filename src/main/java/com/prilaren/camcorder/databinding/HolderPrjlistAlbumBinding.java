package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prilaren.camcorder.view.SquareConstraintLayout;

/**
 * The root is a SquareConstraintLayout; getRoot returns it as a plain View.
 */
public final class HolderPrjlistAlbumBinding implements ViewBinding {
    public final SquareConstraintLayout rootView;

    public HolderPrjlistAlbumBinding(SquareConstraintLayout rootView, AppCompatTextView labelTextView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
