/*
 * Binds fragment_edit_cut. inflate builds the layout and bind finds its single required child, a
 * PlaybackProgressView, under a ConstraintLayout root. An absent progressView id ends in a
 * NullPointerException naming it, and a root of another class fails at the cast.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.edit.PlaybackProgressView;

public final class FragmentEditCutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PlaybackProgressView progressView;

    public FragmentEditCutBinding(ConstraintLayout rootView, PlaybackProgressView progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentEditCutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEditCutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams here. The attach is done below and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditCutBinding bind(View rootView) {
        int id;
        // With a single lookup, a break always leaves id equal to R.id.progressView, so the
        // message can name only that id.
        missingId: {
            id = R.id.progressView;
            PlaybackProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The root cast happens only after the child has been found.
            return new FragmentEditCutBinding((ConstraintLayout) rootView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
