/*
 * Binds the three text views of the dialog_no_permission layout to typed fields. inflate builds
 * the tree, and bind fills the fields from lookups under the ConstraintLayout root.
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

public final class DialogNoPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvCancel;

    public final TextView tvContent;

    public final TextView tvSetting;

    /**
     * Stores the root and the three text views unchanged; bind passes it only views whose lookups
     * returned non-null.
     */
    public DialogNoPermissionBinding(ConstraintLayout rootView, TextView tvCancel,
            TextView tvContent, TextView tvSetting) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSetting = tvSetting;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogNoPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNoPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNoPermissionBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks to the throw below, so the reported
        // id is the first missing view in the order tv_cancel, tv_content, tv_setting.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            // Casts the root, which throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new DialogNoPermissionBinding((ConstraintLayout) rootView, tvCancel, tvContent,
                    tvSetting);
        }
        // getResourceName gives the package-qualified name of the id, so the message shows the id
        // as written in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
