/*
 * Binds the item_camera_update_thumb layout: inflate builds the view tree from the layout, bind
 * looks up the camName text and the thumb image inside it, and the constructor keeps both with the
 * root in final fields. A caller either inflates, which always ends in bind, or calls bind on a
 * view tree it already holds.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ItemCameraUpdateThumbBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView camName;

    public final ImageView thumb;

    public ItemCameraUpdateThumbBinding(ConstraintLayout rootView, TextView camName, ImageView thumb) {
        this.rootView = rootView;
        this.camName = camName;
        this.thumb = thumb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCameraUpdateThumbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraUpdateThumbBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach. Passing parent still turns the root's layout_
        // attributes into layout params for that parent type, and the attach itself is done by
        // addView below. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_camera_update_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemCameraUpdateThumbBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.camName;
            TextView camName = ViewBindings.findChildViewById(rootView, id);
            if (camName == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemCameraUpdateThumbBinding((ConstraintLayout) rootView, camName, thumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
