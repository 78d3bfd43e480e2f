/*
 * Gives callers typed references to the views of one layout, so they need no repeated id lookups.
 * Both inflate overloads create the view tree and hand its root to bind. bind fetches every
 * expected child in a fixed order and builds the holder only when all of them are present. Code
 * that already owns an inflated tree can call bind directly. No state exists beyond final fields
 * set once in the constructor, so each instance stays tied to the tree it was bound from.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentRecordToUnlockBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the passed root to ConstraintLayout, so a tree whose top
     * view is another class fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final View bgView;

    public final TextView btnGetPremium;

    public final ConstraintLayout clConfirm;

    public final FrameLayout flDemoLoadingContainer;

    public final ImageView ivCameraIcon;

    public final ImageView ivLoading;

    public final LinearLayout llVip;

    public final View loadingView;

    public final View slidePanel;

    public final TextView tvTextLine1;

    public final TextView tvTextLine2;

    public final TextView tvTitle;

    public final TextView tvVip;

    /**
     * Stores the references without checking them; only bind guarantees that none of them is null.
     */
    public FragmentRecordToUnlockBinding(ConstraintLayout rootView, View bgView,
            TextView btnGetPremium, ConstraintLayout clConfirm, FrameLayout flDemoLoadingContainer,
            ImageView ivCameraIcon, ImageView ivLoading, LinearLayout llVip, View loadingView,
            View slidePanel, TextView tvTextLine1, TextView tvTextLine2, TextView tvTitle,
            TextView tvVip) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.btnGetPremium = btnGetPremium;
        this.clConfirm = clConfirm;
        this.flDemoLoadingContainer = flDemoLoadingContainer;
        this.ivCameraIcon = ivCameraIcon;
        this.ivLoading = ivLoading;
        this.llVip = llVip;
        this.loadingView = loadingView;
        this.slidePanel = slidePanel;
        this.tvTextLine1 = tvTextLine1;
        this.tvTextLine2 = tvTextLine2;
        this.tvTitle = tvTitle;
        this.tvVip = tvVip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRecordToUnlockBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater generates no layout parameters for the root from the
        // layout file, so whoever later adds the root to a container must supply them.
        return inflate(inflater, null, false);
    }

    public static FragmentRecordToUnlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False goes to the inflater even when attaching, because with true it would return the
        // parent instead of the new root that bind needs; a non-null parent still supplies the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_record_to_unlock, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException. The root is attached before bind runs, so if bind then throws,
            // the root stays in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentRecordToUnlockBinding bind(View rootView) {
        // Each step sets this before its lookup, so after a break it still holds the id of the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.bgView;
            // The result is cast to this local's declared type, so a view with the right id but an
            // incompatible class throws ClassCastException rather than breaking out.
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            // Example: if bgView is found but btn_get_premium is not, the break leaves id set to
            // R.id.btn_get_premium and the message names it. Later ids are never checked, so when
            // several are missing only the first in this order is reported.
            id = R.id.btn_get_premium;
            TextView btnGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPremium == null) {
                break missingId;
            }

            id = R.id.clConfirm;
            ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
            if (clConfirm == null) {
                break missingId;
            }

            id = R.id.flDemoLoadingContainer;
            FrameLayout flDemoLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (flDemoLoadingContainer == null) {
                break missingId;
            }

            id = R.id.iv_camera_icon;
            ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraIcon == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.llVip;
            LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
            if (llVip == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.slide_panel;
            View slidePanel = ViewBindings.findChildViewById(rootView, id);
            if (slidePanel == null) {
                break missingId;
            }

            id = R.id.tv_text_line1;
            TextView tvTextLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLine1 == null) {
                break missingId;
            }

            id = R.id.tv_text_line2;
            TextView tvTextLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLine2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed, so every field of the new holder is
            // non-null.
            return new FragmentRecordToUnlockBinding((ConstraintLayout) rootView, bgView,
                    btnGetPremium, clConfirm, flDemoLoadingContainer, ivCameraIcon, ivLoading,
                    llVip, loadingView, slidePanel, tvTextLine1, tvTextLine2, tvTitle, tvVip);
        }
        // getResourceName gives the package:type/entry form of the id, or throws
        // Resources.NotFoundException if these resources do not know it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
