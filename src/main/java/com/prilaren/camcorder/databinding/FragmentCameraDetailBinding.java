/*
 * Gives typed access to twenty-five views of the fragment_camera_detail layout: plain Views,
 * ImageViews, TextViews, a ConstraintLayout Group, a FrameLayout and a RecyclerView. A caller gets
 * an instance from either inflate overload, which creates the tree and passes its root to bind, or
 * from bind on a tree it already has. bind walks the ids in a fixed order, stops at the first one
 * not found below the root, and throws naming it. A binding returned by bind therefore has every
 * field non-null, and no field is reassigned after construction.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentCameraDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value returned by getRoot. The other twenty-five fields are
     * its descendants.
     */
    public final ConstraintLayout rootView;

    public final ImageView bottomBg;

    public final View btnBack;

    public final View btnTrail;

    public final ImageView btnTrailIcon;

    public final ImageView btnUseIcon;

    /**
     * Typed ImageView, so bind throws ClassCastException if the view under R.id.btnUseText is not
     * an ImageView.
     */
    public final ImageView btnUseText;

    public final ImageView cameraThumb;

    public final TextView desc;

    public final ImageView ivLoading;

    public final ImageView ivTrialIcon;

    /**
     * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to the views
     * it references in the layout.
     */
    public final Group lifetimeVipGroup;

    /**
     * Typed FrameLayout rather than View, so code can add or remove children inside it.
     */
    public final FrameLayout loadingView;

    public final TextView newText;

    public final TextView originPrice;

    /**
     * A RecyclerView shows no items until the caller sets an adapter and a layout manager on it.
     */
    public final RecyclerView previewList;

    public final TextView shortDesc;

    public final View tabSize;

    public final ImageView trailLoading;

    public final View trialButton;

    public final View trialLayout;

    public final TextView tvTrial;

    public final TextView tvUnlock;

    public final View unlockLayout;

    public final View useBg;

    public final TextView useText;

    /**
     * Takes the views in the same order bind resolves them. Arguments are stored unchecked, so
     * nulls passed here are kept.
     */
    public FragmentCameraDetailBinding(ConstraintLayout rootView, ImageView bottomBg, View btnBack,
            View btnTrail, ImageView btnTrailIcon, ImageView btnUseIcon, ImageView btnUseText,
            ImageView cameraThumb, TextView desc, ImageView ivLoading, ImageView ivTrialIcon,
            Group lifetimeVipGroup, FrameLayout loadingView, TextView newText, TextView originPrice,
            RecyclerView previewList, TextView shortDesc, View tabSize, ImageView trailLoading,
            View trialButton, View trialLayout, TextView tvTrial, TextView tvUnlock,
            View unlockLayout, View useBg, TextView useText) {
        this.rootView = rootView;
        this.bottomBg = bottomBg;
        this.btnBack = btnBack;
        this.btnTrail = btnTrail;
        this.btnTrailIcon = btnTrailIcon;
        this.btnUseIcon = btnUseIcon;
        this.btnUseText = btnUseText;
        this.cameraThumb = cameraThumb;
        this.desc = desc;
        this.ivLoading = ivLoading;
        this.ivTrialIcon = ivTrialIcon;
        this.lifetimeVipGroup = lifetimeVipGroup;
        this.loadingView = loadingView;
        this.newText = newText;
        this.originPrice = originPrice;
        this.previewList = previewList;
        this.shortDesc = shortDesc;
        this.tabSize = tabSize;
        this.trailLoading = trailLoading;
        this.trialButton = trialButton;
        this.trialLayout = trialLayout;
        this.tvTrial = tvTrial;
        this.tvUnlock = tvUnlock;
        this.unlockLayout = unlockLayout;
        this.useBg = useBg;
        this.useText = useText;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use ConstraintLayout
     * methods on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraDetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is created detached and its root's XML
        // layout params are not applied against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentCameraDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. Inflating against the parent
        // only resolves layout params, and the addView below attaches the root, which requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_camera_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentCameraDetailBinding bind(View rootView) {
        // Updated before every lookup, so each break leaves it pointing at the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.bottom_bg;
            // findChildViewById looks only through the descendants of rootView and returns null
            // when rootView is not a ViewGroup. A leaf root therefore fails at this first check,
            // and bottom_bg is reported.
            ImageView bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.btn_back;
            View btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_trail;
            View btnTrail = ViewBindings.findChildViewById(rootView, id);
            if (btnTrail == null) {
                break missingId;
            }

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

            id = R.id.camera_thumb;
            ImageView cameraThumb = ViewBindings.findChildViewById(rootView, id);
            if (cameraThumb == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_trial_icon;
            ImageView ivTrialIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTrialIcon == null) {
                break missingId;
            }

            id = R.id.lifetimeVipGroup;
            // A Group must also carry its id as a real child of the tree. If it is absent, bind
            // stops here like for any other view.
            Group lifetimeVipGroup = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeVipGroup == null) {
                break missingId;
            }

            id = R.id.loading_view;
            FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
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

            id = R.id.preview_list;
            // A view with this id that is not a RecyclerView throws ClassCastException here,
            // before any later id is checked.
            RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
            if (previewList == null) {
                break missingId;
            }

            id = R.id.short_desc;
            TextView shortDesc = ViewBindings.findChildViewById(rootView, id);
            if (shortDesc == null) {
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

            id = R.id.trial_button;
            View trialButton = ViewBindings.findChildViewById(rootView, id);
            if (trialButton == null) {
                break missingId;
            }

            id = R.id.trial_layout;
            View trialLayout = ViewBindings.findChildViewById(rootView, id);
            if (trialLayout == null) {
                break missingId;
            }

            id = R.id.tv_trial;
            TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvTrial == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.unlock_layout;
            View unlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (unlockLayout == null) {
                break missingId;
            }

            id = R.id.use_bg;
            View useBg = ViewBindings.findChildViewById(rootView, id);
            if (useBg == null) {
                break missingId;
            }

            id = R.id.useText;
            TextView useText = ViewBindings.findChildViewById(rootView, id);
            if (useText == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeeded. The root cast is the one step
            // that can still fail, with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentCameraDetailBinding((ConstraintLayout) rootView, bottomBg, btnBack,
                    btnTrail, btnTrailIcon, btnUseIcon, btnUseText, cameraThumb, desc, ivLoading,
                    ivTrialIcon, lifetimeVipGroup, loadingView, newText, originPrice, previewList,
                    shortDesc, tabSize, trailLoading, trialButton, trialLayout, tvTrial, tvUnlock,
                    unlockLayout, useBg, useText);
        }
        // Example: if tv_trial and use_bg are both absent, twenty lookups succeed, the check for
        // tv_trial breaks, and the message names tv_trial only. use_bg is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
