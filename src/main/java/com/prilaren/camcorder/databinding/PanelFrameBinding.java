/*
 * Inflates or wraps the panel_frame layout and keeps typed references to its root ConstraintLayout
 * and four child views. Both inflate overloads end in bind, which looks each child up by id and
 * either builds the binding or throws, naming the first id it could not find. Callers then read
 * the public fields or getRoot.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class PanelFrameBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    public final ConstraintLayout rootView;

    public final View bgView;

    public final ConstraintLayout clBack;

    public final ConstraintLayout clBottomArea;

    public final RecyclerView recyclerView;

    public PanelFrameBinding(ConstraintLayout rootView, View bgView, ConstraintLayout clBack,
            ConstraintLayout clBottomArea, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.clBack = clBack;
        this.clBottomArea = clBottomArea;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PanelFrameBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    public static PanelFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, then adds
        // the root by hand when asked. parent must be non-null whenever attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.panel_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static PanelFrameBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Any break leaves this block before the constructor and falls through to the error path
        // below.
        missingId: {
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.clBack;
            ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
            if (clBack == null) {
                break missingId;
            }

            id = R.id.clBottomArea;
            ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (clBottomArea == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups return a view; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new PanelFrameBinding((ConstraintLayout) rootView, bgView, clBack, clBottomArea,
                    recyclerView);
        }
        // Example: if clBack is absent, the break leaves id = R.id.clBack and the message names
        // that resource. When several are absent, the earliest in lookup order (bgView first) is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
