/*
 * Binds the item_brare_tor_page_camera layout: three image views on a ConstraintLayout root.
 * inflate creates the layout and passes it to bind. bind resolves each id in order and either
 * returns the binding or throws a NullPointerException with the name of the first absent id.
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

public final class ItemBrareTorPageCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivDelete;

    /**
     * All three fields are ImageViews, so the layout's views with these ids must be ImageView or a
     * subclass, or the implicit cast in bind throws ClassCastException.
     */
    public final ImageView ivDisableMask;

    public final ImageView ivImage;

    public ItemBrareTorPageCameraBinding(ConstraintLayout rootView, ImageView ivDelete,
            ImageView ivDisableMask, ImageView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivDisableMask = ivDisableMask;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBrareTorPageCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBrareTorPageCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_brare_tor_page_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemBrareTorPageCameraBinding bind(View rootView) {
        int id;
        missingId: {
            // With iv_delete missing, the break fires at once and the message names id/iv_delete
            // even if the other two ids are also absent.
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivDisableMask;
            ImageView ivDisableMask = ViewBindings.findChildViewById(rootView, id);
            if (ivDisableMask == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new ItemBrareTorPageCameraBinding((ConstraintLayout) rootView, ivDelete,
                    ivDisableMask, ivImage);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
