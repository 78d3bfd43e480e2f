/*
 * Binds the dialog_privacy_policy layout to a holder for an agreement check view, an agreement
 * text, cancel and confirm texts and a content text. The inflate overloads create the tree and
 * pass its root to bind, which finds the five views in order and throws at the first gap. On
 * success the five views and the ConstraintLayout root go into the final fields.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so any widget can carry the agreeCheck id; callers that need a specific
     * type must cast.
     */
    public final View agreeCheck;

    public final TextView tvAgreement;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public DialogPrivacyPolicyBinding(ConstraintLayout rootView, View agreeCheck, TextView tvAgreement,
            TextView tvCancel, TextView tvConfirm, TextView tvContent) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.tvAgreement = tvAgreement;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is accepted when attachToParent is false; a null parent with attachToParent
     * true fails at addView.
     */
    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogPrivacyPolicyBinding bind(View rootView) {
        int id;
        missingId: {
            // agreeCheck is checked first, so a layout missing it is reported under that id even
            // if later views are missing too.
            id = R.id.agreeCheck;
            View agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }
            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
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
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Passes the found views in the order they were looked up; the root must be a
            // ConstraintLayout for the cast.
            return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, agreeCheck, tvAgreement,
                    tvCancel, tvConfirm, tvContent);
        }
        // Builds the message from the id left by the failing lookup, e.g. the tv_content resource
        // name if only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
