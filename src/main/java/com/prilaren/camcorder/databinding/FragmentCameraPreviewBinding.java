/*
 * Binds the fragment_camera_preview layout, whose only named view is a PAGView, through the same
 * inflate and bind path as the other bindings. bind throws if the PAGView is not found.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import org.libpag.PAGView;

public final class FragmentCameraPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * PAGView comes from the libpag library and renders PAG animation files.
     */
    public final PAGView pag;

    public FragmentCameraPreviewBinding(ConstraintLayout rootView, PAGView pag) {
        this.rootView = rootView;
        this.pag = pag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies LayoutParams here; attaching happens through addView below
        // when requested.
        View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentCameraPreviewBinding bind(View rootView) {
        int id;
        // With one lookup, a break can only leave id at R.id.pag.
        missingId: {
            id = R.id.pag;
            PAGView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, pag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
