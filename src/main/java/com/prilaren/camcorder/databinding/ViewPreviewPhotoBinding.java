/*
 * Inflates or wraps the view_preview_photo layout and holds its root ConstraintLayout plus six
 * children: a fail group of host, background, icon and text, the image view and a touch mask. Each
 * inflate path ends in bind, which finds every child by id in a fixed order. bind returns a
 * binding only when all six are present and otherwise throws for the first missing id.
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

public final class ViewPreviewPhotoBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind casts the passed view to ConstraintLayout to fill it.
     */
    public final ConstraintLayout rootView;

    public final View failHost;

    public final View failHostBg;

    public final ImageView failHostIcon;

    public final TextView failHostText;

    public final ImageView imageView;

    public final View touchMask;

    public ViewPreviewPhotoBinding(ConstraintLayout rootView, View failHost, View failHostBg,
            ImageView failHostIcon, TextView failHostText, ImageView imageView, View touchMask) {
        this.rootView = rootView;
        this.failHost = failHost;
        this.failHostBg = failHostBg;
        this.failHostIcon = failHostIcon;
        this.failHostText = failHostText;
        this.imageView = imageView;
        this.touchMask = touchMask;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPreviewPhotoBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static ViewPreviewPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here; the root is added to parent only when attachToParent is
        // true, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.view_preview_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewPreviewPhotoBinding bind(View rootView) {
        // Updated before every lookup so the error path knows which id failed.
        int id;
        // A break jumps past the constructor call to the exception at the end.
        missingId: {
            id = R.id.failHost;
            View failHost = ViewBindings.findChildViewById(rootView, id);
            if (failHost == null) {
                break missingId;
            }

            id = R.id.failHostBg;
            View failHostBg = ViewBindings.findChildViewById(rootView, id);
            if (failHostBg == null) {
                break missingId;
            }

            id = R.id.failHostIcon;
            ImageView failHostIcon = ViewBindings.findChildViewById(rootView, id);
            if (failHostIcon == null) {
                break missingId;
            }

            id = R.id.failHostText;
            TextView failHostText = ViewBindings.findChildViewById(rootView, id);
            if (failHostText == null) {
                break missingId;
            }

            // The field is imageView but the id is image_view, so a layout rename must change this
            // constant, not the field name.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.touchMask;
            View touchMask = ViewBindings.findChildViewById(rootView, id);
            if (touchMask == null) {
                break missingId;
            }

            // Only reached when all six views were found; rootView must be a ConstraintLayout or
            // the cast fails.
            return new ViewPreviewPhotoBinding((ConstraintLayout) rootView, failHost, failHostBg,
                    failHostIcon, failHostText, imageView, touchMask);
        }
        // Example: with failHostIcon missing, id is R.id.failHostIcon here and getResourceName
        // turns it into the package-qualified name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
