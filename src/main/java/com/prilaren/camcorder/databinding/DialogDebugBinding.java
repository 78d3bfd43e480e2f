/*
 * Binds the dialog_debug layout, which has one required child, the FrameLayout llMain, under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which either returns both
 * views in a new instance or throws naming the missing id.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class DialogDebugBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as FrameLayout, so the view with id llMain must be a FrameLayout or the generic
     * lookup's assignment throws ClassCastException.
     */
    public final FrameLayout llMain;

    public DialogDebugBinding(ConstraintLayout rootView, FrameLayout llMain) {
        this.rootView = rootView;
        this.llMain = llMain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDebugBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogDebugBinding bind(View rootView) {
        int id;
        // With a single lookup, a break here always means llMain is absent, and the message names
        // it.
        missingId: {
            id = R.id.llMain;
            FrameLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            return new DialogDebugBinding((ConstraintLayout) rootView, llMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
