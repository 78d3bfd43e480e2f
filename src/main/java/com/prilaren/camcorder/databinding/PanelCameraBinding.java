/*
 * Binds the panel_camera layout, the largest here after the import-progress and player layouts,
 * with thirteen child views: inflate builds the tree and hands it to bind, which resolves each
 * child id in order and passes them all to the constructor. Any absent id stops binding with a
 * NullPointerException naming it. A layout variant that drops one view therefore makes both
 * inflate methods fail, not only the code that uses that view.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class PanelCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View bgView;

    public final RecyclerView cameraList;

    public final ConstraintLayout clBottomArea;

    public final ConstraintLayout clDemoArea;

    public final ConstraintLayout clFrameArea;

    public final FragmentContainerView framePanelContainer;

    public final ImageView ivBg;

    public final ImageView ivClose;

    public final FrameLayout panelContainer;

    /**
     * Held as a plain View, unlike cameraList, so bind accepts any view class under the id
     * recycler_view; using it as a list needs a cast by the caller.
     */
    public final View recyclerView;

    public final TextView tvDemo;

    public final TextView tvFrame;

    public final TextView tvTitle;

    /**
     * Stores the arguments as given, with no null checks; only bind guarantees that every field is
     * non-null.
     */
    public PanelCameraBinding(ConstraintLayout rootView, View bgView, RecyclerView cameraList,
            ConstraintLayout clBottomArea, ConstraintLayout clDemoArea, ConstraintLayout clFrameArea,
            FragmentContainerView framePanelContainer, ImageView ivBg, ImageView ivClose,
            FrameLayout panelContainer, View recyclerView, TextView tvDemo, TextView tvFrame,
            TextView tvTitle) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cameraList = cameraList;
        this.clBottomArea = clBottomArea;
        this.clDemoArea = clDemoArea;
        this.clFrameArea = clFrameArea;
        this.framePanelContainer = framePanelContainer;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.panelContainer = panelContainer;
        this.recyclerView = recyclerView;
        this.tvDemo = tvDemo;
        this.tvFrame = tvFrame;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PanelCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PanelCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent fixed at false builds layout params for that parent
        // from the root's layout_ attributes. The attach is left to addView, so bind runs on the
        // same root either way.
        View root = inflater.inflate(R.layout.panel_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static PanelCameraBinding bind(View rootView) {
        int id;
        missingId: {
            // The labeled block turns each failed lookup into a jump past the return. id is set
            // before each lookup so the code after the block knows which one failed.
            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.cameraList;
            RecyclerView cameraList = ViewBindings.findChildViewById(rootView, id);
            if (cameraList == null) {
                break missingId;
            }

            id = R.id.clBottomArea;
            ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (clBottomArea == null) {
                break missingId;
            }

            id = R.id.clDemoArea;
            ConstraintLayout clDemoArea = ViewBindings.findChildViewById(rootView, id);
            if (clDemoArea == null) {
                break missingId;
            }

            id = R.id.clFrameArea;
            ConstraintLayout clFrameArea = ViewBindings.findChildViewById(rootView, id);
            if (clFrameArea == null) {
                break missingId;
            }

            id = R.id.framePanelContainer;
            FragmentContainerView framePanelContainer = ViewBindings.findChildViewById(rootView, id);
            if (framePanelContainer == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.panelContainer;
            FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            // The resource id uses underscores (recycler_view) while the field is recyclerView,
            // and the same holds for tv_title and tvTitle below. Searching the layout for the
            // field name will not find these ids.
            id = R.id.recycler_view;
            View recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvDemo;
            TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
            if (tvDemo == null) {
                break missingId;
            }

            id = R.id.tvFrame;
            TextView tvFrame = ViewBindings.findChildViewById(rootView, id);
            if (tvFrame == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast needs the layout's root to
            // be a ConstraintLayout.
            return new PanelCameraBinding((ConstraintLayout) rootView, bgView, cameraList,
                    clBottomArea, clDemoArea, clFrameArea, framePanelContainer, ivBg, ivClose,
                    panelContainer, recyclerView, tvDemo, tvFrame, tvTitle);
        }
        // getResourceName returns the full package:type/entry name of the failed id, which is what
        // the exception message shows. For example, a missing clFrameArea is reported by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
