/*
 * Binds the fragment_project_list layout: a RecyclerView, a ConstraintLayout container and two
 * image views. inflate builds the layout and passes it to bind. bind finds the four children by id
 * and returns a binding when all of them exist; otherwise it throws with the missing id's name.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class FragmentProjectListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Looked up as ConstraintLayout, so the layout's view with this id must be of that class or a
     * subclass.
     */
    public final ConstraintLayout clMultiSelectBottom;

    public final ImageView ivDelete;

    public final ImageView ivSave;

    /**
     * The binding sets no adapter or layout manager on this RecyclerView; that is left to whoever
     * holds the binding.
     */
    public final RecyclerView rec;

    public FragmentProjectListBinding(ConstraintLayout rootView,
            ConstraintLayout clMultiSelectBottom, ImageView ivDelete, ImageView ivSave,
            RecyclerView rec) {
        this.rootView = rootView;
        this.clMultiSelectBottom = clMultiSelectBottom;
        this.ivDelete = ivDelete;
        this.ivSave = ivSave;
        this.rec = rec;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root without parent-derived layout params until it is
     * added to a container.
     */
    public static FragmentProjectListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProjectListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_project_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentProjectListBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookup order decides the reported id: if clMultiSelectBottom and rec are both
            // missing, the message names clMultiSelectBottom because its break fires first.
            id = R.id.clMultiSelectBottom;
            ConstraintLayout clMultiSelectBottom = ViewBindings.findChildViewById(rootView, id);
            if (clMultiSelectBottom == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivSave;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.rec;
            RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
            if (rec == null) {
                break missingId;
            }

            // Reaching this line means all four lookups returned non-null views, so no constructor
            // argument is null.
            return new FragmentProjectListBinding((ConstraintLayout) rootView, clMultiSelectBottom,
                    ivDelete, ivSave, rec);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
