/*
 * Binds item_purchase_banner and exposes its two ImageViews, found under the ids camera_thumb and
 * thumb, next to the ConstraintLayout root. bind checks camera_thumb first and throws a
 * NullPointerException naming the first id that is absent. inflate builds the layout and delegates
 * to bind.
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

public final class ItemPurchaseBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The field names differ from the ids: cameraThumbView holds the view with id camera_thumb,
     * and thumbView the one with id thumb.
     */
    public final ImageView cameraThumbView;

    public final ImageView thumbView;

    public ItemPurchaseBannerBinding(ConstraintLayout rootView, ImageView cameraThumbView,
                                     ImageView thumbView) {
        this.rootView = rootView;
        this.cameraThumbView = cameraThumbView;
        this.thumbView = thumbView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemPurchaseBannerBinding bind(View rootView) {
        // The lookup order decides the message: if both views are missing, only camera_thumb is
        // named.
        int id = R.id.camera_thumb;
        ImageView cameraThumbView = ViewBindings.findChildViewById(rootView, id);
        if (cameraThumbView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.thumb;
        ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
        if (thumbView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes last, so a root of another class fails with a ClassCastException
        // only after both children were found.
        return new ItemPurchaseBannerBinding((ConstraintLayout) rootView, cameraThumbView, thumbView);
    }

    public static ItemPurchaseBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPurchaseBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_purchase_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
