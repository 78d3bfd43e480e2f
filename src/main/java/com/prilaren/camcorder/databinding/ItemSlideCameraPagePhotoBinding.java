/*
 * Binds a layout holding a delete image and a CornerImageView as typed fields. Inflation goes
 * through bind, which looks each up once and returns a binding only when both are present.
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
import com.prilaren.camcorder.view.CornerImageView;

public final class ItemSlideCameraPagePhotoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivDelete;

    /**
     * Typed as the project's CornerImageView, so its own members are usable without a cast. bind
     * assigns the found view to this type, so a different view class under iv_image throws
     * ClassCastException.
     */
    public final CornerImageView ivImage;

    public ItemSlideCameraPagePhotoBinding(ConstraintLayout rootView, ImageView ivDelete,
            CornerImageView ivImage) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSlideCameraPagePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSlideCameraPagePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned root is the item itself. A parent, when passed,
        // only supplies layout params unless attachToParent adds the root to it.
        View root = inflater.inflate(R.layout.item_slide_camera_page_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemSlideCameraPagePhotoBinding bind(View rootView) {
        int id;
        // iv_delete is checked before iv_image, so if both are missing the message names
        // iv_delete.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_image;
            CornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new ItemSlideCameraPagePhotoBinding((ConstraintLayout) rootView, ivDelete,
                    ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
