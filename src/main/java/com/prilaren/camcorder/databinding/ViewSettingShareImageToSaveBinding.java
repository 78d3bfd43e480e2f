/*
 * Wraps the view_setting_share_image_to_save layout, and its ConstraintLayout root is the only
 * view held. inflate loads the layout, may add it to a parent, and passes the root to bind. bind
 * rejects null and casts the root.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.changpeng.oldreel.dv.R;

public final class ViewSettingShareImageToSaveBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ViewSettingShareImageToSaveBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * No child views are held; getRoot returns the inflated share card.
     */
    @Override
    public ConstraintLayout getRoot() {
        // The covariant ConstraintLayout return type lets callers use ConstraintLayout methods
        // without a cast.
        return rootView;
    }

    public static ViewSettingShareImageToSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSettingShareImageToSaveBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_setting_share_image_to_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The null check raises a NullPointerException naming rootView. A root of another type throws
     * ClassCastException at the cast.
     */
    public static ViewSettingShareImageToSaveBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewSettingShareImageToSaveBinding((ConstraintLayout) rootView);
    }
}
