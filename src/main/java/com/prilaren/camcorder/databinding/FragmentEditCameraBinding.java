/*
 * Holds typed references to the views of the fragment_edit_camera layout, so callers use fields
 * instead of repeated id lookups. The inflate methods build the view tree and pass its root to
 * bind, and bind can also be called on a tree that already exists; both routes end in the single
 * constructor. bind checks all nine child ids before constructing, so a binding it returns has no
 * null field.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentEditCameraBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout; getRoot returns it
     * unchanged.
     */
    public final ConstraintLayout rootView;

    public final View cameraTab;

    public final ConstraintLayout clApplyToAll;

    public final View frameTab;

    public final ImageView ivCameraDot;

    public final ImageView ivFrameDot;

    public final RecyclerView rvCamera;

    public final RecyclerView rvFrame;

    public final TextView tvCamera;

    public final TextView tvFrame;

    /**
     * Stores the views without checks; only bind guarantees none is null, so direct callers must
     * supply every view.
     */
    public FragmentEditCameraBinding(ConstraintLayout rootView, View cameraTab,
            ConstraintLayout clApplyToAll, View frameTab, ImageView ivCameraDot,
            ImageView ivFrameDot, RecyclerView rvCamera, RecyclerView rvFrame, TextView tvCamera,
            TextView tvFrame) {
        this.rootView = rootView;
        this.cameraTab = cameraTab;
        this.clApplyToAll = clApplyToAll;
        this.frameTab = frameTab;
        this.ivCameraDot = ivCameraDot;
        this.ivFrameDot = ivFrameDot;
        this.rvCamera = rvCamera;
        this.rvFrame = rvFrame;
        this.tvCamera = tvCamera;
        this.tvFrame = tvFrame;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditCameraBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams made by a parent and stays detached
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static FragmentEditCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still gives the root LayoutParams of the
        // parent's type. Attaching is left to the addView below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditCameraBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id holding the first id not
        // found. If cameraTab is found but clApplyToAll is not, id ends as the clApplyToAll id and
        // the later lookups never run.
        missingId: {
            id = R.id.cameraTab;
            View cameraTab = ViewBindings.findChildViewById(rootView, id);
            if (cameraTab == null) {
                break missingId;
            }

            id = R.id.clApplyToAll;
            ConstraintLayout clApplyToAll = ViewBindings.findChildViewById(rootView, id);
            if (clApplyToAll == null) {
                break missingId;
            }

            id = R.id.frameTab;
            View frameTab = ViewBindings.findChildViewById(rootView, id);
            if (frameTab == null) {
                break missingId;
            }

            id = R.id.ivCameraDot;
            ImageView ivCameraDot = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraDot == null) {
                break missingId;
            }

            id = R.id.ivFrameDot;
            ImageView ivFrameDot = ViewBindings.findChildViewById(rootView, id);
            if (ivFrameDot == null) {
                break missingId;
            }

            id = R.id.rvCamera;
            RecyclerView rvCamera = ViewBindings.findChildViewById(rootView, id);
            if (rvCamera == null) {
                break missingId;
            }

            id = R.id.rvFrame;
            RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
            if (rvFrame == null) {
                break missingId;
            }

            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvFrame;
            TextView tvFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvFrame == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the tree's root is not a ConstraintLayout.
            return new FragmentEditCameraBinding((ConstraintLayout) rootView, cameraTab,
                    clApplyToAll, frameTab, ivCameraDot, ivFrameDot, rvCamera, rvFrame, tvCamera,
                    tvFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
