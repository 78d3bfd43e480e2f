/*
 * Holds typed references to the eleven child views of the fragment_edit_size layout, four of them
 * ConstraintLayout Group helpers, alongside its ConstraintLayout root. inflate builds the tree and
 * hands the root to bind. bind looks up every required id in a fixed order and only then calls the
 * constructor, so a returned binding carries no null field. A caller that already has the inflated
 * tree can call bind directly.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentEditSizeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A Group is a child view with its own id, so it is found the same way as the drawn views and
     * must exist in the layout just like them.
     */
    public final Group btn16By9;

    public final Group btn4By5;

    public final Group btn5By4;

    public final Group btn9By16;

    public final ConstraintLayout clPlaybackProgress;

    public final ConstraintLayout clReset;

    public final ImageView ivCancel;

    public final ImageView ivConfirm;

    public final FrameLayout panelContainer;

    public final SeekBar seekBar;

    public final TextView tvTime;

    /**
     * Assigns the twelve arguments as given; arguments are checked only in bind.
     */
    public FragmentEditSizeBinding(ConstraintLayout rootView, Group btn16By9, Group btn4By5,
            Group btn5By4, Group btn9By16, ConstraintLayout clPlaybackProgress,
            ConstraintLayout clReset, ImageView ivCancel, ImageView ivConfirm,
            FrameLayout panelContainer, SeekBar seekBar, TextView tvTime) {
        this.rootView = rootView;
        this.btn16By9 = btn16By9;
        this.btn4By5 = btn4By5;
        this.btn5By4 = btn5By4;
        this.btn9By16 = btn9By16;
        this.clPlaybackProgress = clPlaybackProgress;
        this.clReset = clReset;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.panelContainer = panelContainer;
        this.seekBar = seekBar;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditSizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but with attach set to false gives the root LayoutParams matching
        // the parent's type without attaching it. When attachToParent is true, parent must not be
        // null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_edit_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditSizeBinding bind(View rootView) {
        int id;
        // id is overwritten just before each lookup, so the break carries the id that failed. If
        // btn16By9 is found and btn4By5 is not, id holds the btn4By5 id, the lookups from btn5By4
        // onward never run, and the message names btn4By5.
        missingId: {
            id = R.id.btn16By9;
            // The generic result is cast to the declared local type, so a view of another class
            // found under this id raises ClassCastException here rather than the missing-view
            // exception.
            Group btn16By9 = ViewBindings.findChildViewById(rootView, id);
            if (btn16By9 == null) {
                break missingId;
            }

            id = R.id.btn4By5;
            Group btn4By5 = ViewBindings.findChildViewById(rootView, id);
            if (btn4By5 == null) {
                break missingId;
            }

            id = R.id.btn5By4;
            Group btn5By4 = ViewBindings.findChildViewById(rootView, id);
            if (btn5By4 == null) {
                break missingId;
            }

            id = R.id.btn9By16;
            Group btn9By16 = ViewBindings.findChildViewById(rootView, id);
            if (btn9By16 == null) {
                break missingId;
            }

            id = R.id.clPlaybackProgress;
            ConstraintLayout clPlaybackProgress = ViewBindings.findChildViewById(rootView, id);
            if (clPlaybackProgress == null) {
                break missingId;
            }

            id = R.id.clReset;
            ConstraintLayout clReset = ViewBindings.findChildViewById(rootView, id);
            if (clReset == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.ivConfirm;
            ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.panelContainer;
            FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The id is spelled tv_time while the field is tvTime; renaming the id in the layout
            // means updating this lookup too.
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed; the cast to ConstraintLayout throws if
            // the root is any other class.
            return new FragmentEditSizeBinding((ConstraintLayout) rootView, btn16By9, btn4By5,
                    btn5By4, btn9By16, clPlaybackProgress, clReset, ivCancel, ivConfirm,
                    panelContainer, seekBar, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
