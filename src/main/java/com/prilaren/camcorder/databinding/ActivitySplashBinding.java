/*
 * Binds the splash layout to a holder of its root ConstraintLayout and one ImageView. inflate
 * loads R.layout.activity_splash without attaching it, optionally adds it to a parent, then passes
 * the root to bind, which looks up the image and either builds the binding or throws naming the
 * missing id.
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

public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * splashImage is bound from R.id.image_view, not from an id named after the field.
     */
    public final ImageView splashImage;

    public ActivitySplashBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.splashImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and without attaching the root anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always passed to the inflater as false and applied by hand below;
        // passing true requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // The labeled block lets a missing view break past the return and reach the throw below,
        // with id still holding the id that failed.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind requires a ConstraintLayout root and
            // throws ClassCastException for any other type.
            return new ActivitySplashBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
