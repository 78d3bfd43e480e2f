/*
 * Maps the fragment_camera_detail layout onto ten typed fields, covering buttons, loading images,
 * price and label texts, a group and a tab view. Callers reach it through inflate, which creates
 * the tree and passes it to bind, or through bind on an existing root. bind looks the views up in
 * field order and stops at the first one missing. getRoot returns the ConstraintLayout for the
 * fragment to show.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentCameraDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView btnTrailIcon;

    public final ImageView btnUseIcon;

    public final ImageView btnUseText;

    public final ImageView ivLoading;

    /**
     * A ConstraintLayout Group; changing its visibility shows or hides every view it references at
     * once.
     */
    public final Group lifetimeVipGroup;

    public final TextView newText;

    public final TextView originPrice;

    /**
     * tabSize is held as a plain View, so only View methods, such as size and visibility, apply
     * without a cast.
     */
    public final View tabSize;

    public final ImageView trailLoading;

    public final TextView useText;

    public FragmentCameraDetailBinding(ConstraintLayout rootView, ImageView btnTrailIcon,
            ImageView btnUseIcon, ImageView btnUseText, ImageView ivLoading, Group lifetimeVipGroup,
            TextView newText, TextView originPrice, View tabSize, ImageView trailLoading,
            TextView useText) {
        this.rootView = rootView;
        this.btnTrailIcon = btnTrailIcon;
        this.btnUseIcon = btnUseIcon;
        this.btnUseText = btnUseText;
        this.ivLoading = ivLoading;
        this.lifetimeVipGroup = lifetimeVipGroup;
        this.newText = newText;
        this.originPrice = originPrice;
        this.tabSize = tabSize;
        this.trailLoading = trailLoading;
        this.useText = useText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCameraDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a given parent only generates LayoutParams; the optional
        // addView below attaches the view.
        View root = inflater.inflate(R.layout.fragment_camera_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentCameraDetailBinding bind(View rootView) {
        int id;
        // Ten lookups run in the order the fields are declared. If the first six views are found
        // but origin_price is absent, the break leaves id at R.id.origin_price. tabSize,
        // trail_loading and useText are then never looked up, and the message names origin_price.
        missingId: {
            id = R.id.btnTrailIcon;
            ImageView btnTrailIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnTrailIcon == null) {
                break missingId;
            }

            id = R.id.btnUseIcon;
            ImageView btnUseIcon = ViewBindings.findChildViewById(rootView, id);
            if (btnUseIcon == null) {
                break missingId;
            }

            id = R.id.btnUseText;
            ImageView btnUseText = ViewBindings.findChildViewById(rootView, id);
            if (btnUseText == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.lifetimeVipGroup;
            Group lifetimeVipGroup = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeVipGroup == null) {
                break missingId;
            }

            id = R.id.newText;
            TextView newText = ViewBindings.findChildViewById(rootView, id);
            if (newText == null) {
                break missingId;
            }

            id = R.id.origin_price;
            TextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.tabSize;
            View tabSize = ViewBindings.findChildViewById(rootView, id);
            if (tabSize == null) {
                break missingId;
            }

            id = R.id.trail_loading;
            ImageView trailLoading = ViewBindings.findChildViewById(rootView, id);
            if (trailLoading == null) {
                break missingId;
            }

            id = R.id.useText;
            TextView useText = ViewBindings.findChildViewById(rootView, id);
            if (useText == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a ConstraintLayout.
            return new FragmentCameraDetailBinding((ConstraintLayout) rootView, btnTrailIcon,
                    btnUseIcon, btnUseText, ivLoading, lifetimeVipGroup, newText, originPrice,
                    tabSize, trailLoading, useText);
        }
        // getResourceName converts the numeric id into package:type/name form, so the exception
        // text shows a readable view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
