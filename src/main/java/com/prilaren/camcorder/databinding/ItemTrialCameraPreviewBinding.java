/*
 * Binds item_trial_camera_preview. inflate builds the layout, and bind requires three ImageViews
 * under the ids image_view, loading_preview and loading_shader below a ConstraintLayout root. It
 * returns a binding holding the root and the image_view view, or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemTrialCameraPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public ItemTrialCameraPreviewBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemTrialCameraPreviewBinding bind(View rootView) {
        // Lookups run in the order image_view, loading_preview, loading_shader. With the latter
        // two both missing, the message names loading_preview.
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.loading_preview;
        ImageView loadingPreview = ViewBindings.findChildViewById(rootView, id);
        if (loadingPreview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A view with this id that is not an ImageView fails with a ClassCastException at this
        // assignment, rather than with the missing-view message.
        id = R.id.loading_shader;
        ImageView loadingShader = ViewBindings.findChildViewById(rootView, id);
        if (loadingShader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the checks, so a root of another class passes all three lookups and
        // then throws a ClassCastException.
        ConstraintLayout rootView1 = (ConstraintLayout) rootView;

        return new ItemTrialCameraPreviewBinding(rootView1, imageView);
    }

    public static ItemTrialCameraPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTrialCameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, a null parent throws at addView. Otherwise parent only
        // supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.item_trial_camera_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
