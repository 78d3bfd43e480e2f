/*
 * Binds the dialog_confirm layout, which requires nine child views, with two separate ids each for
 * a cancel text, a confirm text, a title and an icon. inflate builds the view tree and passes its
 * root to bind. bind checks the ids one by one and returns a populated instance only when every
 * view is found.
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

public final class DialogConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * cancelButton and tvCancel are distinct required views with different ids; a layout holding
     * only one of them fails bind.
     */
    public final TextView cancelButton;

    public final TextView confirmButton;

    public final TextView content;

    /**
     * icon and ivIcon are separate ImageView lookups, and both are mandatory.
     */
    public final ImageView icon;

    public final ImageView ivIcon;

    public final TextView title;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    public DialogConfirmBinding(ConstraintLayout rootView, TextView cancelButton,
            TextView confirmButton, TextView content, ImageView icon, ImageView ivIcon,
            TextView title, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.content = content;
        this.icon = icon;
        this.ivIcon = ivIcon;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflater call; attaching happens only through the
     * explicit addView.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogConfirmBinding bind(View rootView) {
        int id;
        // The nine lookups follow constructor order, so when several ids are missing the message
        // names the earliest. For example, with both icon and tv_title absent, bind finds
        // cancelButton, confirmButton and content, then stops at icon.
        missingId: {
            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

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

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Each lookup searches the children of rootView and their descendants but not rootView
            // itself, so a nested title is still found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout
            // makes this cast throw.
            return new DialogConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
                    content, icon, ivIcon, title, tvCancel, tvConfirm, tvTitle);
        }
        // Turns the last id tried into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
