/*
 * Binds the view_import_progress layout, gathering twenty child views: images, texts, a
 * FrameLayout, a ConstraintLayout, a SerialFrameWrapView and two plain Views. Every entry point
 * follows the same flow: inflate creates the tree, bind resolves the ids one after another in a
 * fixed order, and the constructor stores them with the root. Every id is required, so a missing
 * view late in the list, such as tvSuccessPartially, is detected only after the nineteen before it
 * are found. The whole binding then fails with a NullPointerException.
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
import com.prilaren.camcorder.view.serialframes.SerialFrameWrapView;

public final class ViewImportProgressBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; all twenty child fields point into this
     * tree.
     */
    public final ConstraintLayout rootView;

    /**
     * Found by the id btnCancel, not tv_cancel; the two cancel fields refer to distinct views of
     * different classes.
     */
    public final ImageView btnCancel;

    public final ConstraintLayout clProgressContainer;

    /**
     * Held as a FrameLayout; bind only checks that a view with the id flPAGContainer exists and is
     * of that type.
     */
    public final FrameLayout flPAGContainer;

    public final ImageView ivLoading1;

    public final ImageView ivLoading2;

    public final ImageView ivLoadingErrorBg;

    public final ImageView ivLoadingErrorContent;

    public final ImageView ivLoadingFinish;

    /**
     * bind accepts this only if the view under progressFrameView is a SerialFrameWrapView or a
     * subclass.
     */
    public final SerialFrameWrapView progressFrameView;

    /**
     * retryPartially and toGotoProjectPartially are held as plain View, so bind accepts any view
     * class for these two ids.
     */
    public final View retryPartially;

    public final View toGotoProjectPartially;

    public final TextView tvCancel;

    public final TextView tvErrorContent;

    public final TextView tvErrorRetry;

    public final TextView tvGotoProject;

    public final TextView tvProgress;

    public final TextView tvProgressDesc;

    public final TextView tvProgressing;

    public final TextView tvProjectIndex;

    public final TextView tvSuccessPartially;

    /**
     * The parameter order matches the order in which bind looks the views up. Swapping two
     * arguments of the same type, such as ivLoading1 and ivLoading2, still compiles but binds the
     * wrong views.
     */
    public ViewImportProgressBinding(ConstraintLayout rootView, ImageView btnCancel,
            ConstraintLayout clProgressContainer, FrameLayout flPAGContainer, ImageView ivLoading1,
            ImageView ivLoading2, ImageView ivLoadingErrorBg, ImageView ivLoadingErrorContent,
            ImageView ivLoadingFinish, SerialFrameWrapView progressFrameView, View retryPartially,
            View toGotoProjectPartially, TextView tvCancel, TextView tvErrorContent,
            TextView tvErrorRetry, TextView tvGotoProject, TextView tvProgress,
            TextView tvProgressDesc, TextView tvProgressing, TextView tvProjectIndex,
            TextView tvSuccessPartially) {
        // Fields are assigned exactly as passed, with no null checks; only views that come through
        // bind are sure to be non-null.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.clProgressContainer = clProgressContainer;
        this.flPAGContainer = flPAGContainer;
        this.ivLoading1 = ivLoading1;
        this.ivLoading2 = ivLoading2;
        this.ivLoadingErrorBg = ivLoadingErrorBg;
        this.ivLoadingErrorContent = ivLoadingErrorContent;
        this.ivLoadingFinish = ivLoadingFinish;
        this.progressFrameView = progressFrameView;
        this.retryPartially = retryPartially;
        this.toGotoProjectPartially = toGotoProjectPartially;
        this.tvCancel = tvCancel;
        this.tvErrorContent = tvErrorContent;
        this.tvErrorRetry = tvErrorRetry;
        this.tvGotoProject = tvGotoProject;
        this.tvProgress = tvProgress;
        this.tvProgressDesc = tvProgressDesc;
        this.tvProgressing = tvProgressing;
        this.tvProjectIndex = tvProjectIndex;
        this.tvSuccessPartially = tvSuccessPartially;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewImportProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewImportProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches. The optional addView
        // below does that, and a null parent with attachToParent true throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.view_import_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewImportProgressBinding bind(View rootView) {
        int id;
        // In this labeled block, each break skips the return and lands on the exception code with
        // id still holding the id that failed. For example, if ivLoadingFinish is absent, the
        // seven lookups before it succeed and id is R.id.ivLoadingFinish at the break, so the
        // message names that id.
        missingId: {
            id = R.id.btnCancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.clProgressContainer;
            ConstraintLayout clProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (clProgressContainer == null) {
                break missingId;
            }

            id = R.id.flPAGContainer;
            FrameLayout flPAGContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPAGContainer == null) {
                break missingId;
            }

            id = R.id.ivLoading1;
            ImageView ivLoading1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading1 == null) {
                break missingId;
            }

            id = R.id.ivLoading2;
            ImageView ivLoading2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading2 == null) {
                break missingId;
            }

            id = R.id.ivLoadingErrorBg;
            ImageView ivLoadingErrorBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingErrorBg == null) {
                break missingId;
            }

            id = R.id.ivLoadingErrorContent;
            ImageView ivLoadingErrorContent = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingErrorContent == null) {
                break missingId;
            }

            id = R.id.ivLoadingFinish;
            ImageView ivLoadingFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadingFinish == null) {
                break missingId;
            }

            id = R.id.progressFrameView;
            // The type is inferred from the variable, so a view with this id of a different class
            // throws ClassCastException here instead of the NullPointerException below.
            SerialFrameWrapView progressFrameView = ViewBindings.findChildViewById(rootView, id);
            if (progressFrameView == null) {
                break missingId;
            }

            id = R.id.retryPartially;
            View retryPartially = ViewBindings.findChildViewById(rootView, id);
            if (retryPartially == null) {
                break missingId;
            }

            id = R.id.toGotoProjectPartially;
            View toGotoProjectPartially = ViewBindings.findChildViewById(rootView, id);
            if (toGotoProjectPartially == null) {
                break missingId;
            }

            // This id uses an underscore (tv_cancel) while most other ids here are camelCase, so
            // the field name tvCancel does not match the id's spelling.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvErrorContent;
            TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorContent == null) {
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

            id = R.id.tvProgressDesc;
            TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressDesc == null) {
                break missingId;
            }

            id = R.id.tvProgressing;
            TextView tvProgressing = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressing == null) {
                break missingId;
            }

            id = R.id.tvProjectIndex;
            TextView tvProjectIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvProjectIndex == null) {
                break missingId;
            }

            id = R.id.tvSuccessPartially;
            TextView tvSuccessPartially = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessPartially == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the root must be a ConstraintLayout
            // or the cast throws ClassCastException.
            return new ViewImportProgressBinding((ConstraintLayout) rootView, btnCancel,
                    clProgressContainer, flPAGContainer, ivLoading1, ivLoading2, ivLoadingErrorBg,
                    ivLoadingErrorContent, ivLoadingFinish, progressFrameView, retryPartially,
                    toGotoProjectPartially, tvCancel, tvErrorContent, tvErrorRetry, tvGotoProject,
                    tvProgress, tvProgressDesc, tvProgressing, tvProjectIndex, tvSuccessPartially);
        }
        // getResourceName gives the full package:type/entry name of the failed id for the message.
        // Lookup stopped at the first missing view, so later missing views are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
