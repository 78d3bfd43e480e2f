/*
 * Wraps the dialog_restore_failed layout in typed references to its twelve child views and its
 * ConstraintLayout root. The inflate overloads build the tree and call bind, which looks up each
 * child by id in declaration order and throws on the first one missing. Only when all twelve are
 * found does it construct the binding. The fields are final and assigned once in the constructor,
 * in the same order as its parameters.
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

public final class DialogRestoreFailedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView cancel;

    /**
     * confirm and totalOk are typed as plain View, so any view class with these ids satisfies the
     * lookup.
     */
    public final View confirm;

    public final ImageView contactIcon;

    public final TextView contactText;

    public final ImageView iconWechat;

    public final ImageView ivAgreeCheckbox;

    public final TextView textWechat;

    public final TextView tvAgreement;

    public final TextView content;

    public final TextView title;

    public final ImageView titleImage;

    public final View totalOk;

    /**
     * Takes the root first and then the twelve children in lookup order, storing them without null
     * checks and relying on bind to pass only views it found.
     */
    public DialogRestoreFailedBinding(ConstraintLayout rootView, TextView cancel, View confirm,
            ImageView contactIcon, TextView contactText, ImageView iconWechat,
            ImageView ivAgreeCheckbox, TextView textWechat, TextView tvAgreement, TextView content, TextView title, ImageView titleImage, View totalOk) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.contactIcon = contactIcon;
        this.contactText = contactText;
        this.iconWechat = iconWechat;
        this.ivAgreeCheckbox = ivAgreeCheckbox;
        this.textWechat = textWechat;
        this.tvAgreement = tvAgreement;
        this.content = content;
        this.title = title;
        this.titleImage = titleImage;
        this.totalOk = totalOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRestoreFailedBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params from a container and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    public static DialogRestoreFailedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is never attached during inflation; when attachToParent is true, addView
        // attaches it afterwards and parent must not be null.
        View root = inflater.inflate(R.layout.dialog_restore_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogRestoreFailedBinding bind(View rootView) {
        int id;
        // A null from any lookup breaks out of this labeled block to the throw, with id still set
        // to the view that was missing.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            View confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.contactIcon;
            ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactIcon == null) {
                break missingId;
            }

            id = R.id.contactText;
            TextView contactText = ViewBindings.findChildViewById(rootView, id);
            if (contactText == null) {
                break missingId;
            }

            id = R.id.iconWechat;
            ImageView iconWechat = ViewBindings.findChildViewById(rootView, id);
            if (iconWechat == null) {
                break missingId;
            }

            id = R.id.iv_agree_checkbox;
            ImageView ivAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreeCheckbox == null) {
                break missingId;
            }

            id = R.id.textWechat;
            TextView textWechat = ViewBindings.findChildViewById(rootView, id);
            if (textWechat == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // content is looked up after tvAgreement, so a missing content view is reported only
            // if all eight views before it were found.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_image;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.total_ok;
            View totalOk = ViewBindings.findChildViewById(rootView, id);
            if (totalOk == null) {
                break missingId;
            }

            // Reaching this point means all twelve lookups returned non-null; a root that is not a
            // ConstraintLayout fails the cast with ClassCastException.
            return new DialogRestoreFailedBinding((ConstraintLayout) rootView, cancel, confirm,
                    contactIcon, contactText, iconWechat, ivAgreeCheckbox, textWechat, tvAgreement, content, title, titleImage, totalOk);
        }
        // Example: if title_image is the first missing id, the ten lookups before it succeed, id
        // equals R.id.title_image, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
