/*
 * Holds typed references to the views of the activity_edit layout so callers need no id lookups of
 * their own. Both inflate overloads create the view tree and pass its root to bind, which finds
 * each required descendant by id and builds the instance. bind can also be called directly on a
 * tree that was inflated elsewhere. The root must be a ConstraintLayout, and the fields never
 * change after construction.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ActivityEditBinding implements ViewBinding {
    /**
     * Root of the tree passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout editBottomContainer;

    public final FrameLayout editTabContainer;

    public final FrameLayout editTopContainer;

    /**
     * Looked up by id under rootView like the containers, so it is a separate view from rootView
     * itself.
     */
    public final ConstraintLayout rootLayout;

    public final FrameLayout totalContainer;

    public ActivityEditBinding(ConstraintLayout rootView, FrameLayout editBottomContainer,
            FrameLayout editTabContainer, FrameLayout editTopContainer, ConstraintLayout rootLayout,
            FrameLayout totalContainer) {
        this.rootView = rootView;
        this.editBottomContainer = editBottomContainer;
        this.editTabContainer = editTabContainer;
        this.editTopContainer = editTopContainer;
        this.rootLayout = rootLayout;
        this.totalContainer = totalContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout's root gets no layout params from a parent until it is
     * added to one.
     */
    public static ActivityEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only supplies layout params and
        // the addView below does the attaching; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ActivityEditBinding bind(View rootView) {
        // Set before each lookup so that a break leaves it naming the view not found; e.g. if only
        // edit_top_container is missing, id holds R.id.edit_top_container.
        int id;
        missingId: {
            id = R.id.edit_bottom_container;
            FrameLayout editBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (editBottomContainer == null) {
                break missingId;
            }

            id = R.id.editTabContainer;
            FrameLayout editTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (editTabContainer == null) {
                break missingId;
            }

            id = R.id.edit_top_container;
            FrameLayout editTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (editTopContainer == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.totalContainer;
            FrameLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityEditBinding((ConstraintLayout) rootView, editBottomContainer,
                    editTabContainer, editTopContainer, rootLayout, totalContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
