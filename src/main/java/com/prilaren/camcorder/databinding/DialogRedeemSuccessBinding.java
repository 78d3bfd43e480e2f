/*
 * Gives typed access to the views of the dialog_redeem_success layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * field once and stops at the first absent view. getRoot returns the ConstraintLayout that a
 * dialog shows.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class DialogRedeemSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout clWxLogin;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to each view
     * it references, so this field toggles those views together.
     */
    public final Group groupNotLogin;

    public final TextView tvCancel;

    public final TextView tvOk;

    public DialogRedeemSuccessBinding(ConstraintLayout rootView, ConstraintLayout clWxLogin,
            Group groupNotLogin, TextView tvCancel, TextView tvOk) {
        this.rootView = rootView;
        this.clWxLogin = clWxLogin;
        this.groupNotLogin = groupNotLogin;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRedeemSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRedeemSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, a non-null parent still supplies LayoutParams, and the view is
        // added by hand below; with the null parent from the one-argument overload, the root's
        // layout attributes get no LayoutParams.
        View root = inflater.inflate(R.layout.dialog_redeem_success, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogRedeemSuccessBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so a break leaves it on the view that was not
        // found.
        missingId: {
            id = R.id.cl_wx_login;
            ConstraintLayout clWxLogin = ViewBindings.findChildViewById(rootView, id);
            if (clWxLogin == null) {
                break missingId;
            }

            id = R.id.groupNotLogin;
            Group groupNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (groupNotLogin == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogRedeemSuccessBinding((ConstraintLayout) rootView, clWxLogin,
                    groupNotLogin, tvCancel, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
