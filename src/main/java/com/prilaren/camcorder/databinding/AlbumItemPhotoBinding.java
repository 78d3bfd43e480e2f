/*
 * Keeps typed references to the views of the album_item_photo layout, whose root is a
 * SquareConstraintLayout. inflate builds the tree from that layout, and bind looks up the eight
 * child views and hands them, with the root, to the constructor. A missing view ends the lookups
 * with an exception that names it.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.SquareConstraintLayout;
import com.prilaren.camcorder.view.textview.FontTextView;

public final class AlbumItemPhotoBinding implements ViewBinding {
    public final SquareConstraintLayout rootView;

    public final View mask;

    public final ImageView btnZoom;

    public final ImageView fail;

    public final ImageView ivPhoto;

    public final ImageView ivSelected;

    public final TextView tvDebug;

    public final TextView tvSelected;

    public final FontTextView tvDuration;

    /**
     * Unlike the field order, rootView comes eighth among the parameters, between tvSelected and
     * tvDuration, so positional calls must follow this order.
     */
    public AlbumItemPhotoBinding(View mask, ImageView btnZoom, ImageView fail, ImageView ivPhoto,
            ImageView ivSelected, TextView tvDebug, TextView tvSelected,
            SquareConstraintLayout rootView, FontTextView tvDuration) {
        this.mask = mask;
        this.btnZoom = btnZoom;
        this.fail = fail;
        this.ivPhoto = ivPhoto;
        this.ivSelected = ivSelected;
        this.tvDebug = tvDebug;
        this.tvSelected = tvSelected;
        this.rootView = rootView;
        this.tvDuration = tvDuration;
    }

    @Override
    public SquareConstraintLayout getRoot() {
        return rootView;
    }

    public static AlbumItemPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlbumItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params; the addView below attaches on
        // request and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.album_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static AlbumItemPhotoBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out of this block, leaving id set to the view that was not found;
        // reaching the return means all eight were found.
        missingId: {
            // mask is declared as plain View, so a view of any class with this id is accepted.
            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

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

            id = R.id.ivPhoto;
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

            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            FontTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is another type fails here
            // with ClassCastException after every child was found.
            return new AlbumItemPhotoBinding(mask, btnZoom, fail, ivPhoto, ivSelected, tvDebug,
                    tvSelected, (SquareConstraintLayout) rootView, tvDuration);
        }
        // Example: if only tvDuration is absent, the seven earlier lookups succeed, id is
        // R.id.tvDuration at the break, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
