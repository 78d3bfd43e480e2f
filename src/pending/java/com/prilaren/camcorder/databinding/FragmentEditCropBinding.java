package com.prilaren.camcorder.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.prilaren.camcorder.edit.EditCropView;

/**
 * The EditCropView is itself the root, so getRoot returns it directly.
 */
public final class FragmentEditCropBinding implements ViewBinding {
    public final EditCropView rootView;

    public FragmentEditCropBinding(EditCropView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
