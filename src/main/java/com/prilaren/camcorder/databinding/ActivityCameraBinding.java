/*
 * Binds the camera activity layout to typed fields: inflate builds the view tree and passes it to
 * bind, which looks up the container child and returns a binding holding the root and that child.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ActivityCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View container;

    public ActivityCameraBinding(ConstraintLayout rootView, View container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false so that the addView below is the only attach, and it
        // happens only when asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ActivityCameraBinding bind(View rootView) {
        int id;
        // The labeled block lets a missing view skip the return and fall through to the shared
        // error path below.
        missingId: {
            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast assumes the layout's root view is a ConstraintLayout.
            return new ActivityCameraBinding((ConstraintLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
