/*
 * Binds an item layout of five image views and three text views into final fields. inflate builds
 * the tree, and bind looks up each of the eight children once, in field order. It returns a
 * binding only when all exist and otherwise throws with the first missing id. Fields are fixed
 * after construction, so a binding belongs to one inflated view.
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

public final class NewAlbumItemPhotoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView btnZoom;

    public final ImageView fail;

    public final ImageView ivGray;

    public final ImageView ivPhoto;

    public final ImageView ivSelected;

    public final TextView tvDebug;

    public final TextView tvDuration;

    public final TextView tvSelected;

    public NewAlbumItemPhotoBinding(ConstraintLayout rootView, ImageView btnZoom, ImageView fail,
            ImageView ivGray, ImageView ivPhoto, ImageView ivSelected, TextView tvDebug,
            TextView tvDuration, TextView tvSelected) {
        this.rootView = rootView;
        this.btnZoom = btnZoom;
        this.fail = fail;
        this.ivGray = ivGray;
        this.ivPhoto = ivPhoto;
        this.ivSelected = ivSelected;
        this.tvDebug = tvDebug;
        this.tvDuration = tvDuration;
        this.tvSelected = tvSelected;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NewAlbumItemPhotoBinding inflate(LayoutInflater inflater) {
        // Null parent: the root's layout attributes are not resolved against a container.
        return inflate(inflater, null, false);
    }

    public static NewAlbumItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns this layout's root rather than parent.
        // The explicit addView attaches it when requested and throws if parent is null.
        View root = inflater.inflate(R.layout.new_album_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static NewAlbumItemPhotoBinding bind(View rootView) {
        int id;
        // The labeled block makes every failed check jump past the constructor with id unchanged.
        // If ivGray is missing, for example, the later lookups from iv_photo through tvSelected
        // are skipped and ivGray is reported.
        missingId: {
            id = R.id.btn_zoom;
            ImageView btnZoom = ViewBindings.findChildViewById(rootView, id);
            if (btnZoom == null) {
                break missingId;
            }

            id = R.id.fail;
            ImageView fail = ViewBindings.findChildViewById(rootView, id);
            if (fail == null) {
                break missingId;
            }

            id = R.id.ivGray;
            ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
            if (ivGray == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvDebug;
            TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
            if (tvDebug == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            // Reached only after all eight views are found; the root cast requires a
            // ConstraintLayout.
            return new NewAlbumItemPhotoBinding((ConstraintLayout) rootView, btnZoom, fail, ivGray,
                    ivPhoto, ivSelected, tvDebug, tvDuration, tvSelected);
        }
        // getResourceName maps the id to the package:type/entry string that appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
