/*
 * Binds the view_camera_loading layout. bind finds the FrameLayout with id flPAGContainer and the
 * ImageView with id ivOpenSwitch. The constructor keeps the root and the FrameLayout, storing that
 * frame under both loadingFrame and flPAGContainer. inflate loads the layout and delegates to
 * bind.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ViewCameraLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout loadingFrame;

    /**
     * Same FrameLayout as loadingFrame, since both are set from one argument.
     */
    public final FrameLayout flPAGContainer;

    public ViewCameraLoadingBinding(ConstraintLayout rootView, FrameLayout loadingFrame,
                                    ImageView loadingImage) {
        this.rootView = rootView;
        this.loadingFrame = loadingFrame;
        this.flPAGContainer = loadingFrame;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewCameraLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCameraLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_camera_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewCameraLoadingBinding bind(View rootView) {
        // id is declared outside the labeled block, so the throw after it can name whichever
        // lookup broke out.
        int id;
        missingId: {
            id = R.id.flPAGContainer;
            FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (loadingFrame == null) {
                break missingId;
            }

            // Checked only once flPAGContainer has been found, so if both views are missing the
            // message names flPAGContainer.
            id = R.id.ivOpenSwitch;
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            // Reached only when both lookups succeed, and the root must be a ConstraintLayout.
            return new ViewCameraLoadingBinding((ConstraintLayout) rootView, loadingFrame, loadingImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
