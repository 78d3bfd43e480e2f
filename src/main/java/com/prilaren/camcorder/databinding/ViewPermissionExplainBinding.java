package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root ConstraintLayout, which getRoot returns; no child view fields are exposed.
 */
public final class ViewPermissionExplainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ViewPermissionExplainBinding(ConstraintLayout rootView, TextView btnPr, TextView btnTos) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
