/*
 * Wraps the fragment_edit_export_progress layout, and its root FrameLayout is the only view kept.
 * There are two inflate paths. The two-argument one never attaches and builds the binding itself.
 * The three-argument one can attach and then goes through bind.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.changpeng.oldreel.dv.R;

public final class FragmentEditExportProgressBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FragmentEditExportProgressBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflates against parent to get layout params but never adds the root to it, and a null
     * parent is accepted here.
     */
    public static FragmentEditExportProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_edit_export_progress, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentEditExportProgressBinding((FrameLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEditExportProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditExportProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_export_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only checks rootView for null and casts it, since there are no children to look up. A root
     * that is not a FrameLayout throws ClassCastException.
     */
    public static FragmentEditExportProgressBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentEditExportProgressBinding((FrameLayout) rootView);
    }
}
