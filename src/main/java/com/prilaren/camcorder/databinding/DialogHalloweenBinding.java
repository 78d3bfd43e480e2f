/*
 * Binds the dialog_halloween layout to typed view fields. Both inflate overloads inflate the
 * layout detached, add it to the parent only when asked, and pass the root to bind. bind looks up
 * seventeen ids beneath that root in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. When all are found, it builds the binding from
 * the root, cast to ConstraintLayout, and eleven of the found views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;

public final class DialogHalloweenBinding implements ViewBinding {

    /**
     * Top-level view of the layout and the value getRoot returns; bind fills it by casting the
     * root view it was given.
     */
    public final ConstraintLayout root;

    public final ImageView btnClose;

    /**
     * ConstraintLayout helper: its visibility is applied to every view it references, so one call
     * shows or hides the whole set.
     */
    public final Group groupUnlock;

    public final Group groupUse;

    public final ImageView iconUse;

    public final ImageView ivLoading;

    public final ImageView ivUnlock;

    public final ImageView ivUse;

    public final TextView tvReason;

    public final TextView tvUnlock;

    public final TextView tvUse;

    public final ViewPager2 vpPreview;

    /**
     * Stores each view as passed, with no null or type checks. Presence is enforced only in bind,
     * so direct callers must supply non-null views themselves.
     */
    public DialogHalloweenBinding(ConstraintLayout rootView, ImageView btnClose,
                                  Group groupUnlock, Group groupUse,
                                  ImageView iconUse, ImageView ivLoading,
                                  ImageView ivUnlock, ImageView ivUse,
                                  TextView tvReason, TextView tvUnlock,
                                  TextView tvUse, ViewPager2 vpPreview) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.groupUnlock = groupUnlock;
        this.groupUse = groupUse;
        this.iconUse = iconUse;
        this.ivLoading = ivLoading;
        this.ivUnlock = ivUnlock;
        this.ivUse = ivUse;
        this.tvReason = tvReason;
        this.tvUnlock = tvUnlock;
        this.tvUse = tvUse;
        this.vpPreview = vpPreview;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be the root of an inflated dialog_halloween tree. Each id is searched for
     * among the views beneath it.
     */
    public static DialogHalloweenBinding bind(View rootView) {
        // Every view in the layout must be present; the first missing id is reported.
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id still
        // holding the lookup that failed. For example, if bg and btn_close are found but
        // group_unlock is not, id is R.id.group_unlock when the block exits.
        missingId: {
            // bg, icon_1, icon_unlock, iv_bg_title, iv_title and tv_bg_title are only checked for
            // presence. A layout without any of them fails to bind, but none of them is kept in a
            // field.
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.group_unlock;
            Group groupUnlock = ViewBindings.findChildViewById(rootView, id);
            if (groupUnlock == null) {
                break missingId;
            }

            id = R.id.group_use;
            Group groupUse = ViewBindings.findChildViewById(rootView, id);
            if (groupUse == null) {
                break missingId;
            }

            id = R.id.icon_1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon_unlock;
            ImageView iconUnlock = ViewBindings.findChildViewById(rootView, id);
            if (iconUnlock == null) {
                break missingId;
            }

            id = R.id.icon_use;
            ImageView iconUse = ViewBindings.findChildViewById(rootView, id);
            if (iconUse == null) {
                break missingId;
            }

            id = R.id.iv_bg_title;
            ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTitle == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.iv_unlock;
            ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlock == null) {
                break missingId;
            }

            id = R.id.iv_use;
            ImageView ivUse = ViewBindings.findChildViewById(rootView, id);
            if (ivUse == null) {
                break missingId;
            }

            id = R.id.tv_bg_title;
            TextView tvBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBgTitle == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = ViewBindings.findChildViewById(rootView, id);
            if (tvUse == null) {
                break missingId;
            }

            id = R.id.vp_preview;
            ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
            if (vpPreview == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of another type
            // fails here with ClassCastException instead of the missing-view error.
            return new DialogHalloweenBinding((ConstraintLayout) rootView, btnClose, groupUnlock,
                    groupUse, iconUse, ivLoading, ivUnlock, ivUse, tvReason, tvUnlock, tvUse,
                    vpPreview);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // package:type/entry name, so the message ends with something like id/group_unlock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the returned tree is detached and gets no layout params from a
     * container.
     */
    public static DialogHalloweenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHalloweenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The attach argument is always false, so inflate returns the layout's own root rather
        // than the parent, which is what bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_halloween, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
