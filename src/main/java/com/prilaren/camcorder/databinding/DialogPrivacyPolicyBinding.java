package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View agreeCheck;

    public DialogPrivacyPolicyBinding(ConstraintLayout rootView, View agreeCheck) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
            id = R.id.agreeCheck;
            View agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }

            return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, agreeCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
