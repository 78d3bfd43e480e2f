/*
 * Holds direct references to the views of the activity_new_album layout, so callers read them as
 * typed fields instead of looking each one up by id. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind finds all eleven child views and passes
 * them, with the root, to the constructor. All twelve fields are final and set only in the
 * constructor, so a binding keeps the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ActivityNewAlbumBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout editLoading;
    public final FrameLayout flFolderListContainer;
    public final RecyclerView folderList;
    public final ImageView ivBack;
    public final ImageView ivEditLoading;
    public final LinearLayout llEmptyContainer;
    public final RecyclerView rvMedia;
    public final TextView tvConfirm;
    public final TextView tvEditLoadingCancel;
    public final TextView tvFolderName;
    public final TextView tvSelectedCount;

    /**
     * Stores each view as given, with no null checks; bind passes only views it has already found
     * non-null, in the same order as these parameters.
     */
    public ActivityNewAlbumBinding(ConstraintLayout rootView, FrameLayout editLoading, FrameLayout flFolderListContainer, RecyclerView folderList, ImageView ivBack, ImageView ivEditLoading, LinearLayout llEmptyContainer, RecyclerView rvMedia, TextView tvConfirm, TextView tvEditLoadingCancel, TextView tvFolderName, TextView tvSelectedCount) {
        this.rootView = rootView;
        this.editLoading = editLoading;
        this.flFolderListContainer = flFolderListContainer;
        this.folderList = folderList;
        this.ivBack = ivBack;
        this.ivEditLoading = ivEditLoading;
        this.llEmptyContainer = llEmptyContainer;
        this.rvMedia = rvMedia;
        this.tvConfirm = tvConfirm;
        this.tvEditLoadingCancel = tvEditLoadingCancel;
        this.tvFolderName = tvFolderName;
        this.tvSelectedCount = tvSelectedCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNewAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params; the addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ActivityNewAlbumBinding bind(View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was missing
        // rather than the last one found.
        int id;
        // A null lookup breaks out of this labeled block to the throw below, while full success
        // returns from inside it, so the code after the block runs only on failure.
        missingId: {
            id = R.id.editLoading;
            FrameLayout editLoading = ViewBindings.findChildViewById(rootView, id);
            if (editLoading == null) {
                break missingId;
            }

            id = R.id.flFolderListContainer;
            FrameLayout flFolderListContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFolderListContainer == null) {
                break missingId;
            }

            // The first null wins. If both folderList and rvMedia are absent, editLoading and
            // flFolderListContainer are found, id becomes R.id.folderList, its lookup returns
            // null, and only folderList is reported.
            id = R.id.folderList;
            RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
            if (folderList == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivEditLoading;
            ImageView ivEditLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivEditLoading == null) {
                break missingId;
            }

            id = R.id.llEmptyContainer;
            LinearLayout llEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyContainer == null) {
                break missingId;
            }

            id = R.id.rvMedia;
            RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
            if (rvMedia == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvEditLoadingCancel;
            TextView tvEditLoadingCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvEditLoadingCancel == null) {
                break missingId;
            }

            id = R.id.tvFolderName;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            return new ActivityNewAlbumBinding((ConstraintLayout) rootView, editLoading, flFolderListContainer, folderList, ivBack, ivEditLoading, llEmptyContainer, rvMedia, tvConfirm, tvEditLoadingCancel, tvFolderName, tvSelectedCount);
        }
        // Turns the numeric id into its full resource name in package:type/entry form for the
        // message; this local shares the label's name, which Java allows because labels have their
        // own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
