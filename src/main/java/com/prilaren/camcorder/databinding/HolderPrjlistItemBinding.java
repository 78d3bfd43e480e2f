/*
 * Binds the holder_prjlist_item layout: a duration text view, a ConstraintLayout Group and two
 * image views. inflate builds one item layout and hands the root to bind. bind finds the four ids
 * and returns the binding, or throws a NullPointerException naming the first missing id.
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

import com.changpeng.oldreel.dv.R;

public final class HolderPrjlistItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView durationTv;

    /**
     * A ConstraintLayout Group; changing its visibility applies to every view it references, so
     * those views can be shown or hidden in one call.
     */
    public final Group selectedGroup;

    public final ImageView thumb;

    public final ImageView thumbShare;

    public HolderPrjlistItemBinding(ConstraintLayout rootView, TextView durationTv,
            Group selectedGroup, ImageView thumb, ImageView thumbShare) {
        this.rootView = rootView;
        this.durationTv = durationTv;
        this.selectedGroup = selectedGroup;
        this.thumb = thumb;
        this.thumbShare = thumbShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HolderPrjlistItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Giving parent while attaching with false lets the root take layout params made for that
     * parent; attachToParent true adds it right away and needs a non-null parent.
     */
    public static HolderPrjlistItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_prjlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static HolderPrjlistItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.durationTv;
            TextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.selectedGroup;
            Group selectedGroup = ViewBindings.findChildViewById(rootView, id);
            if (selectedGroup == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbShare;
            ImageView thumbShare = ViewBindings.findChildViewById(rootView, id);
            if (thumbShare == null) {
                break missingId;
            }

            // Reaching here means all four lookups returned non-null views.
            return new HolderPrjlistItemBinding((ConstraintLayout) rootView, durationTv,
                    selectedGroup, thumb, thumbShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
