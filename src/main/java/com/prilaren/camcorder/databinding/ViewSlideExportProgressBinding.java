/*
 * Inflates or wraps the view_slide_export_progress layout and keeps typed references to its root
 * ConstraintLayout and eight children. These are a cancel button and line, a FrameLayout
 * container, and five text views for cancel, retry, opening the project and progress. The inflate
 * overloads hand the new root to bind, which finds each child by id in a fixed order. bind returns
 * the binding or throws for the first id it cannot find.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ViewSlideExportProgressBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final ImageView btnCancel;

    public final View cancelLineView;

    /**
     * A FrameLayout found by id; bind does not add anything to it.
     */
    public final FrameLayout flPAGContainer;

    public final TextView tvCancel;

    public final TextView tvErrorRetry;

    public final TextView tvGotoProject;

    public final TextView tvProgress;

    public final TextView tvProgressing;

    public ViewSlideExportProgressBinding(ConstraintLayout rootView, ImageView btnCancel,
            View cancelLineView, FrameLayout flPAGContainer, TextView tvCancel,
            TextView tvErrorRetry, TextView tvGotoProject, TextView tvProgress,
            TextView tvProgressing) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.cancelLineView = cancelLineView;
        this.flPAGContainer = flPAGContainer;
        this.tvCancel = tvCancel;
        this.tvErrorRetry = tvErrorRetry;
        this.tvGotoProject = tvGotoProject;
        this.tvProgress = tvProgress;
        this.tvProgressing = tvProgressing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewSlideExportProgressBinding inflate(LayoutInflater inflater) {
        // With no parent, no layout params come from a parent and the root is not attached.
        return inflate(inflater, null, false);
    }

    public static ViewSlideExportProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so attaching happens only in the branch below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_slide_export_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewSlideExportProgressBinding bind(View rootView) {
        // Holds the id being looked up, so it is still set to the failing id after a break.
        int id;
        // Breaking out of this labeled block skips the constructor and leads to the throw.
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cancelLineView;
            View cancelLineView = ViewBindings.findChildViewById(rootView, id);
            if (cancelLineView == null) {
                break missingId;
            }

            id = R.id.flPAGContainer;
            FrameLayout flPAGContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPAGContainer == null) {
                break missingId;
            }

            // The field is tvCancel but the id is tv_cancel, unlike the camelCase ids around it;
            // renaming either side needs this lookup kept in step.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvErrorRetry;
            TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorRetry == null) {
                break missingId;
            }

            id = R.id.tvGotoProject;
            TextView tvGotoProject = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoProject == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tvProgressing;
            TextView tvProgressing = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressing == null) {
                break missingId;
            }

            // Reached only if all eight lookups returned views; a root that is not a
            // ConstraintLayout fails the cast.
            return new ViewSlideExportProgressBinding((ConstraintLayout) rootView, btnCancel,
                    cancelLineView, flPAGContainer, tvCancel, tvErrorRetry, tvGotoProject,
                    tvProgress, tvProgressing);
        }
        // Example: if tvGotoProject is missing, id equals R.id.tvGotoProject and the message names
        // it. An earlier missing view, such as btnCancel, would be named instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
