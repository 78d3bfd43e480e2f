/*
 * Binds the dialog_preview_saving layout: an image button, a PAGView animation view and a
 * saving-state text. inflate turns the layout into a view tree, and bind looks up the three
 * children by id, stopping with an exception at the first absent one. The resulting instance
 * exposes these views and the ConstraintLayout root.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import org.libpag.PAGView;

public final class DialogPreviewSavingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView btn;

    /**
     * A PAGView from libpag, found like the other views; the layout must declare it with this
     * class for the assignment to succeed.
     */
    public final PAGView pag;

    public final TextView tvSavingState;

    public DialogPreviewSavingBinding(ConstraintLayout rootView, ImageView btn, PAGView pag,
            TextView tvSavingState) {
        this.rootView = rootView;
        this.btn = btn;
        this.pag = pag;
        this.tvSavingState = tvSavingState;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPreviewSavingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPreviewSavingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation; attaching follows only if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_preview_saving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogPreviewSavingBinding bind(View rootView) {
        int id;
        // The lookup order btn, pag, tvSavingState decides the reported id; if pag and
        // tvSavingState are both missing, the message names pag.
        missingId: {
            id = R.id.btn;
            ImageView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.pag;
            PAGView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            id = R.id.tvSavingState;
            TextView tvSavingState = ViewBindings.findChildViewById(rootView, id);
            if (tvSavingState == null) {
                break missingId;
            }

            return new DialogPreviewSavingBinding((ConstraintLayout) rootView, btn, pag,
                    tvSavingState);
        }
        // Reached only through a break, with id set to the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
