/*
 * Binds the view_permission_explain layout. bind requires TextViews with ids btnPr and btnTos
 * under the root, then builds a binding whose only field is the ConstraintLayout root. inflate
 * loads the layout, may attach it to a parent, and calls bind.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ViewPermissionExplainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ViewPermissionExplainBinding(ConstraintLayout rootView, TextView btnPr, TextView btnTos) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewPermissionExplainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPermissionExplainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_permission_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewPermissionExplainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnPr;
            TextView btnPr = ViewBindings.findChildViewById(rootView, id);
            if (btnPr == null) {
                break missingId;
            }

            // Looked up only after btnPr is found, so when both are missing the message names
            // btnPr.
            id = R.id.btnTos;
            TextView btnTos = ViewBindings.findChildViewById(rootView, id);
            if (btnTos == null) {
                break missingId;
            }

            // Reached only when both TextViews exist. The root cast throws ClassCastException for
            // a root that is not a ConstraintLayout.
            return new ViewPermissionExplainBinding((ConstraintLayout) rootView, btnPr, btnTos);
        }
        // A null rootView also lands here, because findChildViewById returns null for it, and then
        // fails with NullPointerException on getResources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
