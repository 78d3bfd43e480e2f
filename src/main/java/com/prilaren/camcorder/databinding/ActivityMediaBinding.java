/*
 * Gives typed access to the views of the activity_media layout so callers need not look each one
 * up. The inflate methods build the view tree from the layout and pass its root to bind. bind
 * finds every required child by id and either builds the binding or throws, naming the first id it
 * could not find. The root view is stored twice, as rootView and as rootLayout, and both come from
 * the same cast of the root. A caller that asks inflate to attach the root must also pass a
 * non-null parent.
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
import androidx.viewpager.widget.ViewPager;

import com.changpeng.oldreel.dv.R;

/**
 * Holds one final reference per view. The constructor does not check them, and bind only builds an
 * instance once every lookup has returned a non-null view.
 */
public final class ActivityMediaBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the same object as rootLayout because bind passes the one
     * root for both.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout bottomBar;

    public final FrameLayout contentView;

    public final FrameLayout editLoading;

    public final View fadeMask;

    public final TextView folderName;

    public final ImageView folderSwitch;

    public final FrameLayout importContainer;

    public final ImageView ivBack;

    public final ImageView ivEditLoading;

    /**
     * This is the layout's root itself, not a separate child lookup. bind casts rootView a second
     * time to fill it.
     */
    public final ConstraintLayout rootLayout;

    public final LinearLayout tabBar;

    public final TextView tvConfirm;

    public final TextView tvEditLoadingCancel;

    public final ViewPager viewPager;

    public ActivityMediaBinding(ConstraintLayout rootView, LinearLayout bottomBar, FrameLayout contentView, FrameLayout editLoading, View fadeMask, TextView folderName, ImageView folderSwitch, FrameLayout importContainer, ImageView ivBack, ImageView ivEditLoading, ConstraintLayout rootLayout, LinearLayout tabBar, TextView tvConfirm, TextView tvEditLoadingCancel, ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.contentView = contentView;
        this.editLoading = editLoading;
        this.fadeMask = fadeMask;
        this.folderName = folderName;
        this.folderSwitch = folderSwitch;
        this.importContainer = importContainer;
        this.ivBack = ivBack;
        this.ivEditLoading = ivEditLoading;
        this.rootLayout = rootLayout;
        this.tabBar = tabBar;
        this.tvConfirm = tvConfirm;
        this.tvEditLoadingCancel = tvEditLoadingCancel;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMediaBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent, so it is returned unattached to any view group.
        return inflate(inflater, null, false);
    }

    public static ActivityMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than the parent. The parent is still passed so the root can get layout params
        // from it, and the root is then added by hand below.
        View root = inflater.inflate(R.layout.activity_media, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ActivityMediaBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, the id left here is the one
        // reported in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block. Control then skips the return and
        // reaches the throw below, with id still set to the view that was missing.
        missingId: {
            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.edit_loading;
            FrameLayout editLoading = ViewBindings.findChildViewById(rootView, id);
            if (editLoading == null) {
                break missingId;
            }

            id = R.id.fade_mask;
            View fadeMask = ViewBindings.findChildViewById(rootView, id);
            if (fadeMask == null) {
                break missingId;
            }

            id = R.id.folder_name;
            TextView folderName = ViewBindings.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            id = R.id.folder_switch;
            ImageView folderSwitch = ViewBindings.findChildViewById(rootView, id);
            if (folderSwitch == null) {
                break missingId;
            }

            id = R.id.import_container;
            FrameLayout importContainer = ViewBindings.findChildViewById(rootView, id);
            if (importContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit_loading;
            ImageView ivEditLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivEditLoading == null) {
                break missingId;
            }

            id = R.id.tab_bar;
            LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_edit_loading_cancel;
            TextView tvEditLoadingCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvEditLoadingCancel == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityMediaBinding((ConstraintLayout) rootView, bottomBar, contentView, editLoading, fadeMask, folderName, folderSwitch, importContainer, ivBack, ivEditLoading, (ConstraintLayout) rootView, tabBar, tvConfirm, tvEditLoadingCancel, viewPager);
        }
        // getResourceName gives the full package:type/entry form. For example, a missing tab bar
        // is reported as com.changpeng.oldreel.dv:id/tab_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
