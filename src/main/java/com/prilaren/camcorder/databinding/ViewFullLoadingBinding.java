/*
 * Binds the view_full_loading layout. bind finds the ImageView with id ivLoading under the
 * ConstraintLayout root, and the constructor stores it in both imageView and ivLoading. inflate
 * loads the layout, may attach it, then binds.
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

public final class ViewFullLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Refers to the same ImageView as imageView.
     */
    public final ImageView ivLoading;

    public ViewFullLoadingBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivLoading = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewFullLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewFullLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts. With
        // attachToParent true, a null parent throws in addView.
        View root = inflater.inflate(R.layout.view_full_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewFullLoadingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivLoading;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and any other type throws ClassCastException.
            return new ViewFullLoadingBinding((ConstraintLayout) rootView, imageView);
        }
        // Only reached via break missingId, with id still equal to R.id.ivLoading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
