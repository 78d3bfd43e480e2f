/*
 * Holds typed references to the views of the dialog_revert layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the view tree and passes its root to
 * bind. bind looks up eight child views in a fixed order and builds the binding, or throws if one
 * is absent. A caller that already has an inflated tree can call bind directly. Every field is
 * final and is set only by the constructor.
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

public final class DialogRevertBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView btnCancel;

    public final TextView btnConfirm;

    public final View clickMaskView;

    public final View container;

    public final TextView hint1;

    public final TextView hint2;

    public final TextView hint3;

    public final TextView title;

    /**
     * Stores each argument as given, with no null checks. bind calls it only after every lookup
     * has returned a view.
     */
    public DialogRevertBinding(ConstraintLayout rootView, ImageView btnCancel, TextView btnConfirm,
            View clickMaskView, View container, TextView hint1, TextView hint2, TextView hint3,
            TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.clickMaskView = clickMaskView;
        this.container = container;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRevertBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout params are not resolved against any container,
        // and the tree stays detached.
        return inflate(inflater, null, false);
    }

    public static DialogRevertBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and addView
        // does the attaching. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.dialog_revert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogRevertBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // id of the view that was not found.
        int id;
        missingId: {
            id = R.id.btnCancel;
            // findChildViewById searches only the descendants of rootView, and returns null when
            // rootView is not a ViewGroup, so a leaf root fails here and btnCancel is reported. A
            // found view that is not an ImageView throws ClassCastException at this assignment.
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.clickMaskView;
            View clickMaskView = ViewBindings.findChildViewById(rootView, id);
            if (clickMaskView == null) {
                break missingId;
            }

            id = R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.hint1;
            TextView hint1 = ViewBindings.findChildViewById(rootView, id);
            if (hint1 == null) {
                break missingId;
            }

            id = R.id.hint2;
            TextView hint2 = ViewBindings.findChildViewById(rootView, id);
            if (hint2 == null) {
                break missingId;
            }

            id = R.id.hint3;
            TextView hint3 = ViewBindings.findChildViewById(rootView, id);
            if (hint3 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast still throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogRevertBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    clickMaskView, container, hint1, hint2, hint3, title);
        }
        // getResourceName turns the int id into its full package:type/entry name. For example, if
        // hint2 and title are both missing, the checks stop at hint2 and only hint2 is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
