/*
 * Holds typed references to the sixteen child views of the fragment_edit_state layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind can also be called on its own for a tree that already exists. bind resolves
 * the children in a fixed order and calls the constructor only when every one was found; otherwise
 * it throws, so a returned binding never holds a null view.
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

public final class FragmentEditStateBinding implements ViewBinding {
    /**
     * The tree's top-level view, returned by getRoot; bind casts whatever view it receives to
     * ConstraintLayout, so a layout with a different root type fails there with
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout clSwitchProject;

    public final ImageView ivBack;

    public final ImageView ivNext;

    public final ImageView ivOriginal;

    public final ImageView ivPlayState;

    public final ImageView ivPrev;

    public final ImageView ivRedo;

    public final ImageView ivUndo;

    public final LinearLayout llSave;

    public final View selectButton;

    public final View switchButton;

    public final View toggleButton;

    public final TextView tvCurrentTime;

    public final TextView tvIndex;

    public final TextView tvPlayTime;

    public final TextView tvTotalTime;

    /**
     * Arguments are matched only by position, and seven are ImageView; swapping two of those in
     * bind's call would still compile but point each field at the other view.
     */
    public FragmentEditStateBinding(ConstraintLayout rootView, ConstraintLayout clSwitchProject,
            ImageView ivBack, ImageView ivNext,
            ImageView ivOriginal, ImageView ivPlayState, ImageView ivPrev, ImageView ivRedo,
            ImageView ivUndo, LinearLayout llSave, View selectButton, View switchButton,
            View toggleButton, TextView tvCurrentTime, TextView tvIndex, TextView tvPlayTime,
            TextView tvTotalTime) {
        this.rootView = rootView;
        this.clSwitchProject = clSwitchProject;
        this.ivBack = ivBack;
        this.ivNext = ivNext;
        this.ivOriginal = ivOriginal;
        this.ivPlayState = ivPlayState;
        this.ivPrev = ivPrev;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.llSave = llSave;
        this.selectButton = selectButton;
        this.switchButton = switchButton;
        this.toggleButton = toggleButton;
        this.tvCurrentTime = tvCurrentTime;
        this.tvIndex = tvIndex;
        this.tvPlayTime = tvPlayTime;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditStateBinding inflate(LayoutInflater inflater) {
        // With a null parent LayoutInflater cannot turn the root's layout_ attributes into layout
        // params, so the returned root has none until some parent adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentEditStateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, not parent,
        // which bind needs; parent is still passed so the root gets layout params generated from
        // it.
        View root = inflater.inflate(R.layout.fragment_edit_state, parent, false);
        // Attaching is done here by hand instead; with attachToParent true and a null parent, the
        // addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditStateBinding bind(View rootView) {
        // Declared outside the labeled block and reassigned before every lookup, so after a break
        // it still holds the id that was not found.
        int id;
        missingId: {
            // Ids mix snake case (cl_switch_project, iv_back) and camel case (ivNext), so the id
            // spelling cannot be derived from the field name.
            id = R.id.cl_switch_project;
            // The requested type is inferred from the variable; if the view with this id is of
            // another class, the assignment throws ClassCastException rather than yielding null.
            ConstraintLayout clSwitchProject = ViewBindings.findChildViewById(rootView, id);
            if (clSwitchProject == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivOriginal;
            ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginal == null) {
                break missingId;
            }

            id = R.id.ivPlayState;
            ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayState == null) {
                break missingId;
            }

            id = R.id.ivPrev;
            ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }

            id = R.id.ivRedo;
            ImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.ivUndo;
            ImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.llSave;
            LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
            if (llSave == null) {
                break missingId;
            }

            id = R.id.selectButton;
            View selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            id = R.id.switchButton;
            View switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.toggleButton;
            View toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tvPlayTime;
            TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayTime == null) {
                break missingId;
            }

            id = R.id.tvTotalTime;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; argument order must follow the
            // constructor's parameter list exactly.
            return new FragmentEditStateBinding((ConstraintLayout) rootView, clSwitchProject, ivBack, ivNext,
                    ivOriginal, ivPlayState, ivPrev, ivRedo, ivUndo, llSave, selectButton,
                    switchButton, toggleButton, tvCurrentTime, tvIndex, tvPlayTime, tvTotalTime);
        }
        // Reached only through a break. The lookup order decides which id is reported: if ivPrev
        // and ivRedo were both missing, ivPrev is named. getResourceName gives the
        // "package:id/entry" form, so the message ends in ":id/ivPrev".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
