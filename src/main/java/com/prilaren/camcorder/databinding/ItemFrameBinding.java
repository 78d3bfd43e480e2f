/*
 * Binds the item_frame layout: inflate creates the views, bind looks up five child views by id in
 * a fixed order, and the constructor keeps them with the root in public final fields. The binding
 * holds no other state, so after inflate or bind returns, a caller reads the views straight from
 * the fields.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.SafeAutoSizeTextView;

public final class ItemFrameBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivLoading;

    public final ImageView ivPro;

    public final ImageView ivSelectFrame;

    public final ImageView ivThumb;

    public final SafeAutoSizeTextView tvName;

    public ItemFrameBinding(ConstraintLayout rootView, ImageView ivLoading, ImageView ivPro,
            ImageView ivSelectFrame, ImageView ivThumb, SafeAutoSizeTextView tvName) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.ivPro = ivPro;
        this.ivSelectFrame = ivSelectFrame;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFrameBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params, and the
        // container that later receives the view supplies default ones.
        return inflate(inflater, null, false);
    }

    public static ItemFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemFrameBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it is the one that was not found.
        // For example, a layout without ivSelectFrame finds ivLoading and ivPro, then breaks with
        // id set to R.id.ivSelectFrame.
        int id;
        missingId: {
            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ivPro;
            ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.ivSelectFrame;
            ImageView ivSelectFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectFrame == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvName;
            // findChildViewById is generic, so a view with this id that is not a
            // SafeAutoSizeTextView throws ClassCastException here rather than taking the
            // missing-id path.
            SafeAutoSizeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemFrameBinding((ConstraintLayout) rootView, ivLoading, ivPro, ivSelectFrame,
                    ivThumb, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
