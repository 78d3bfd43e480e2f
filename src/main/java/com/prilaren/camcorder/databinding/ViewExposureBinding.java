/*
 * Binds the view_exposure layout, which pairs an ExposureBar with a GradientTextView under a
 * ConstraintLayout root. inflate builds the views and hands them to bind, which looks up both ids
 * in turn. It either returns a binding holding them or throws a NullPointerException naming the
 * first one not found.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.camerakit.view.exposure.ExposureBar;
import com.prilaren.camcorder.view.textview.GradientTextView;

public final class ViewExposureBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ExposureBar exposureBar;

    public final GradientTextView tvExposure;

    public ViewExposureBinding(ConstraintLayout rootView, ExposureBar exposureBar,
            GradientTextView tvExposure) {
        this.rootView = rootView;
        this.exposureBar = exposureBar;
        this.tvExposure = tvExposure;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewExposureBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no layout params, so the
        // container that later receives getRoot() supplies default ones.
        return inflate(inflater, null, false);
    }

    public static ViewExposureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_exposure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewExposureBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.exposureBar;
            ExposureBar exposureBar = ViewBindings.findChildViewById(rootView, id);
            if (exposureBar == null) {
                break missingId;
            }

            // The id is tv_exposure while the field is tvExposure; bind relies on the underscore
            // form being in the layout.
            id = R.id.tv_exposure;
            GradientTextView tvExposure = ViewBindings.findChildViewById(rootView, id);
            if (tvExposure == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a ConstraintLayout, matching getRoot's
            // return type.
            return new ViewExposureBinding((ConstraintLayout) rootView, exposureBar, tvExposure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
