/*
 * Holds the views of the fragment_edit_change_camera layout. inflate loads the layout, may attach
 * it to a parent, and passes its root to bind. bind looks up the single PAGView child with id pag,
 * and the constructor stores the root and that child. The fields pag and pagView name the same
 * view object.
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

public final class FragmentEditChangeCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PAGView pagView;

    /**
     * Same object as pagView, because both are assigned from the one constructor argument.
     */
    public final PAGView pag;

    public FragmentEditChangeCameraBinding(ConstraintLayout rootView, PAGView pagView) {
        this.rootView = rootView;
        this.pagView = pagView;
        this.pag = pagView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEditChangeCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditChangeCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for the root, and
        // attaching is done below. With attachToParent true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_edit_change_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditChangeCameraBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pag;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentEditChangeCameraBinding((ConstraintLayout) rootView, pagView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
