/*
 * Wraps a layout whose root ConstraintLayout is the only view it exposes, so bind has no child ids
 * to look up.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.changpeng.oldreel.dv.R;

public final class HolderPrjAlbumHolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public HolderPrjAlbumHolderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HolderPrjAlbumHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderPrjAlbumHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_prj_album_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This bind checks rootView for null explicitly and throws with the message rootView; a
     * non-null root that is not a ConstraintLayout throws ClassCastException at the cast.
     */
    public static HolderPrjAlbumHolderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HolderPrjAlbumHolderBinding((ConstraintLayout) rootView);
    }
}
