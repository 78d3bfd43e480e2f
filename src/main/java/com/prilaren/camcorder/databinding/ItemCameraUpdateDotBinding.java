/*
 * Binds a FrameLayout-rooted layout holding two image views, select and unselect, as typed fields.
 * inflate produces the tree and calls bind, which looks each child up once and throws if either is
 * missing.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ItemCameraUpdateDotBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView select;

    public final ImageView unselect;

    public ItemCameraUpdateDotBinding(FrameLayout rootView, ImageView select, ImageView unselect) {
        this.rootView = rootView;
        this.select = select;
        this.unselect = unselect;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemCameraUpdateDotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraUpdateDotBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is the FrameLayout root.
        // attachToParent then adds it explicitly and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_camera_update_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemCameraUpdateDotBinding bind(View rootView) {
        int id;
        // If select is missing, the block is left before unselect is looked up, so only select is
        // named even when both are absent.
        missingId: {
            id = R.id.select;
            ImageView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.unselect;
            ImageView unselect = ViewBindings.findChildViewById(rootView, id);
            if (unselect == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new ItemCameraUpdateDotBinding((FrameLayout) rootView, select, unselect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
