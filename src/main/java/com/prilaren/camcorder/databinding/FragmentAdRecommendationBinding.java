/*
 * Binds the two image views of the fragment_ad_recommendation layout to final fields. inflate
 * builds the tree and passes its root to bind. bind finds icon_back and then switch_icon, and
 * either returns the binding or throws a NullPointerException naming the first id not found.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentAdRecommendationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconBack;

    public final ImageView switchIcon;

    public FragmentAdRecommendationBinding(ConstraintLayout rootView, ImageView iconBack,
            ImageView switchIcon) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.switchIcon = switchIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAdRecommendationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAdRecommendationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent here only resolves the root's layout params. The addView below attaches
        // it when asked, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ad_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentAdRecommendationBinding bind(View rootView) {
        int id;
        missingId: {
            // Checked before switch_icon, so if both are missing only icon_back appears in the
            // exception message.
            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.switch_icon;
            ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
            if (switchIcon == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout. Any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new FragmentAdRecommendationBinding((ConstraintLayout) rootView, iconBack,
                    switchIcon);
        }
        // Runs only after a break, with id still set to the failed lookup, e.g. R.id.switch_icon
        // when icon_back was found but switch_icon was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
