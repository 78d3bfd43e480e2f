/*
 * Wraps the fragment_camera_unlocked layout: the root plus six child views, one of them a nested
 * ConstraintLayout. inflate creates the tree and passes the root to bind. bind resolves bgView,
 * clBottomArea, ivCameraIcon, ivUnlocked, tvConfirm and tvTextLine in that order, and returns a
 * binding or throws naming the first missing id.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentCameraUnlockedBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View bgView;

    /**
     * A nested ConstraintLayout distinct from rootView. findChildViewById never matches the root
     * itself, so this id must sit on a descendant, and bind casts the match to ConstraintLayout.
     */
    public final ConstraintLayout clBottomArea;

    public final ImageView ivCameraIcon;

    public final ImageView ivUnlocked;

    public final TextView tvConfirm;

    public final TextView tvTextLine;

    /**
     * Takes the views in bind's lookup order and stores them unchecked, so direct callers could
     * pass nulls that bind never would.
     */
    public FragmentCameraUnlockedBinding(ConstraintLayout rootView, View bgView,
            ConstraintLayout clBottomArea, ImageView ivCameraIcon, ImageView ivUnlocked,
            TextView tvConfirm, TextView tvTextLine) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.clBottomArea = clBottomArea;
        this.ivCameraIcon = ivCameraIcon;
        this.ivUnlocked = ivUnlocked;
        this.tvConfirm = tvConfirm;
        this.tvTextLine = tvTextLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraUnlockedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCameraUnlockedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. Attaching happens
        // through addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_camera_unlocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentCameraUnlockedBinding bind(View rootView) {
        // Reassigned before each lookup, so after a break it identifies the view that was missing.
        int id;
        missingId: {
            id = R.id.bgView;
            // A root that is not a ViewGroup makes this first lookup return null, so bgView is
            // reported.
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.clBottomArea;
            ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (clBottomArea == null) {
                break missingId;
            }

            id = R.id.ivCameraIcon;
            ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraIcon == null) {
                break missingId;
            }

            id = R.id.ivUnlocked;
            ImageView ivUnlocked = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlocked == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTextLine;
            TextView tvTextLine = ViewBindings.findChildViewById(rootView, id);
            if (tvTextLine == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentCameraUnlockedBinding((ConstraintLayout) rootView, bgView,
                    clBottomArea, ivCameraIcon, ivUnlocked, tvConfirm, tvTextLine);
        }
        // Example: if ivUnlocked is missing, three lookups succeed and the message names
        // ivUnlocked. tvConfirm and tvTextLine are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
