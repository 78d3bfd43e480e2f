/*
 * Binds the dialog_login_hint layout: a nested ConstraintLayout cl_wx_login, an agreement checkbox
 * image, an agreement text and a cancel text. The inflate overloads create the tree and call bind,
 * which resolves the four ids in order and passes them with the root to the constructor. Any
 * missing id aborts with an exception, so a returned binding has every field non-null.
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

public final class DialogLoginHintBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by id; it is not rootView, which is the layout's root.
     */
    public final ConstraintLayout clWxLogin;

    /**
     * Declared as ImageView, so the view at iv_agree_checkbox must be an ImageView or a subclass
     * of it.
     */
    public final ImageView ivAgreeCheckbox;

    public final TextView tvAgreement;

    public final TextView tvCancel;

    public DialogLoginHintBinding(ConstraintLayout rootView, ConstraintLayout clWxLogin,
            ImageView ivAgreeCheckbox, TextView tvAgreement, TextView tvCancel) {
        this.rootView = rootView;
        this.clWxLogin = clWxLogin;
        this.ivAgreeCheckbox = ivAgreeCheckbox;
        this.tvAgreement = tvAgreement;
        this.tvCancel = tvCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogLoginHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false the returned root is detached, and the caller decides where to
     * add it.
     */
    public static DialogLoginHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogLoginHintBinding bind(View rootView) {
        int id;
        missingId: {
            // Every lookup writes the shared id variable, so the throw below can report whichever
            // lookup failed.
            id = R.id.cl_wx_login;
            ConstraintLayout clWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (clWxLogin == null) {
                break missingId;
            }

            id = R.id.iv_agree_checkbox;
            ImageView ivAgreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (ivAgreeCheckbox == null) {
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

            // The caller's root becomes rootView and must be a ConstraintLayout.
            return new DialogLoginHintBinding((ConstraintLayout) rootView, clWxLogin,
                    ivAgreeCheckbox, tvAgreement, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
