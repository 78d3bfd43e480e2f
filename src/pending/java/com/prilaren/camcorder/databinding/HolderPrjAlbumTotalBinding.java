/*
 * Binds the holder_prj_album_total layout. bind finds the FontTextView with id totalTextView under
 * the ConstraintLayout root, and the binding stores both. inflate loads the layout, may attach it
 * to a parent, then calls bind.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.FontTextView;

public final class HolderPrjAlbumTotalBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The view found by id totalTextView, which bind never passes as null.
     */
    public final FontTextView totalTextView;

    public HolderPrjAlbumTotalBinding(ConstraintLayout rootView, FontTextView totalTextView) {
        this.rootView = rootView;
        this.totalTextView = totalTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HolderPrjAlbumTotalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderPrjAlbumTotalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_prj_album_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when the lookup fails the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static HolderPrjAlbumTotalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.totalTextView;
            // A view with this id that is not a FontTextView throws ClassCastException on this
            // assignment.
            FontTextView totalTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalTextView == null) {
                break missingId;
            }

            return new HolderPrjAlbumTotalBinding((ConstraintLayout) rootView, totalTextView);
        }
        // Reached only via break missingId, and the message names totalTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
