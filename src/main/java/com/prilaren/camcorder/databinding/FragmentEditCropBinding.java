/*
 * Binds fragment_edit_crop, whose root is itself an EditCropView. No child lookup happens, and
 * both fields refer to that single view.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.edit.EditCropView;

public final class FragmentEditCropBinding implements ViewBinding {
    public final EditCropView rootView;

    public final EditCropView cropView;

    public FragmentEditCropBinding(EditCropView rootView) {
        this.rootView = rootView;
        // cropView aliases rootView, because the only bound view is the root.
        this.cropView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEditCropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditCropBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEditCropBinding bind(View rootView) {
        // The explicit null check is needed because nothing else touches rootView before the cast,
        // and casting null would succeed and produce a binding with null fields. A root of another
        // class throws a ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentEditCropBinding((EditCropView) rootView);
    }
}
