/*
 * Exposes the five child views of the dialog_restore layout and its ConstraintLayout root as typed
 * fields. inflate creates them, and bind fills them, throwing an exception that names the first
 * child it cannot find.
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

public final class DialogRestoreBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView content;

    public final ImageView icon;

    public final ImageView iconCancel;

    public final ImageView iconLoading;

    public final TextView ok;

    /**
     * Keeps each argument as its field; the root is passed separately from the five children that
     * bind found.
     */
    public DialogRestoreBinding(ConstraintLayout rootView, TextView content, ImageView icon,
            ImageView iconCancel, ImageView iconLoading, TextView ok) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.iconCancel = iconCancel;
        this.iconLoading = iconLoading;
        this.ok = ok;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRestoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRestoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so parent only provides layout params; addView then attaches
        // on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_restore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogRestoreBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the missing view rather than the last
        // one found.
        int id;
        missingId: {
            // If icon and iconLoading are both missing, icon is reported, because its check breaks
            // first.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconCancel;
            ImageView iconCancel = ViewBindings.findChildViewById(rootView, id);
            if (iconCancel == null) {
                break missingId;
            }

            id = R.id.iconLoading;
            ImageView iconLoading = ViewBindings.findChildViewById(rootView, id);
            if (iconLoading == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is cast rather than looked
            // up.
            return new DialogRestoreBinding((ConstraintLayout) rootView, content, icon, iconCancel,
                    iconLoading, ok);
        }
        // The numeric id is resolved to its resource name, so the exception message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
