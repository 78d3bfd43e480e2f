/*
 * Gives typed access to fifteen views of the fragment_project layout: the root plus a camera name
 * area, an album switch, bars and panels for a normal and a select mode, and text views for
 * selection actions and counts. inflate builds the layout and passes its root to bind, or bind is
 * called on an existing tree. bind checks fourteen ids in sequence and builds the binding only if
 * every one is found and the root itself is a ConstraintLayout.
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

public final class FragmentProjectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view type with this id and checks only that it
     * is present. By contrast, a typed field such as cameraName throws ClassCastException when the
     * class does not match.
     */
    public final View albumSwitch;

    public final TextView cameraName;

    public final ImageView cameraSwitchIcon;

    public final ImageView iconBack;

    /**
     * These four mode fields are also plain View references; callers can change their visibility
     * or listeners but get no widget-specific methods without their own cast.
     */
    public final View normalModeBar;

    public final View normalModePanel;

    public final View selectModeBar;

    public final View selectModePanel;

    /**
     * A ConstraintLayout Group is a helper that draws nothing itself; setting its visibility
     * applies to the views it references in the layout, so those views are shown or hidden
     * together.
     */
    public final Group switchGroup;

    /**
     * cameraName and tvCameraName are separate TextViews with different ids, and bind requires
     * both of them.
     */
    public final TextView tvCameraName;

    public final TextView tvCancelSelect;

    public final TextView tvChooseProjects;

    public final TextView tvSelect;

    public final TextView tvSelectCnt;

    /**
     * Constructor parameters follow the same order as the fields. bind passes its lookups by
     * position, so reordering either side would silently swap same-typed views such as the five
     * TextViews.
     */
    public FragmentProjectBinding(ConstraintLayout rootView, View albumSwitch, TextView cameraName,
            ImageView cameraSwitchIcon, ImageView iconBack, View normalModeBar, View normalModePanel,
            View selectModeBar, View selectModePanel, Group switchGroup, TextView tvCameraName,
            TextView tvCancelSelect, TextView tvChooseProjects, TextView tvSelect,
            TextView tvSelectCnt) {
        this.rootView = rootView;
        this.albumSwitch = albumSwitch;
        this.cameraName = cameraName;
        this.cameraSwitchIcon = cameraSwitchIcon;
        this.iconBack = iconBack;
        this.normalModeBar = normalModeBar;
        this.normalModePanel = normalModePanel;
        this.selectModeBar = selectModeBar;
        this.selectModePanel = selectModePanel;
        this.switchGroup = switchGroup;
        this.tvCameraName = tvCameraName;
        this.tvCancelSelect = tvCancelSelect;
        this.tvChooseProjects = tvChooseProjects;
        this.tvSelect = tvSelect;
        this.tvSelectCnt = tvSelectCnt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProjectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentProjectBinding bind(View rootView) {
        // id is assigned before each lookup so that, after a break, it identifies the view that
        // was not found. A layout missing only tvSelectCnt still runs all thirteen earlier
        // searches before failing.
        int id;
        missingId: {
            id = R.id.albumSwitch;
            View albumSwitch = ViewBindings.findChildViewById(rootView, id);
            if (albumSwitch == null) {
                break missingId;
            }

            id = R.id.cameraName;
            TextView cameraName = ViewBindings.findChildViewById(rootView, id);
            if (cameraName == null) {
                break missingId;
            }

            id = R.id.cameraSwitchIcon;
            ImageView cameraSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitchIcon == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.normalModeBar;
            View normalModeBar = ViewBindings.findChildViewById(rootView, id);
            if (normalModeBar == null) {
                break missingId;
            }

            id = R.id.normalModePanel;
            View normalModePanel = ViewBindings.findChildViewById(rootView, id);
            if (normalModePanel == null) {
                break missingId;
            }

            id = R.id.selectModeBar;
            View selectModeBar = ViewBindings.findChildViewById(rootView, id);
            if (selectModeBar == null) {
                break missingId;
            }

            id = R.id.selectModePanel;
            View selectModePanel = ViewBindings.findChildViewById(rootView, id);
            if (selectModePanel == null) {
                break missingId;
            }

            id = R.id.switchGroup;
            Group switchGroup = ViewBindings.findChildViewById(rootView, id);
            if (switchGroup == null) {
                break missingId;
            }

            id = R.id.tvCameraName;
            TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraName == null) {
                break missingId;
            }

            id = R.id.tvCancelSelect;
            TextView tvCancelSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelSelect == null) {
                break missingId;
            }

            id = R.id.tvChooseProjects;
            TextView tvChooseProjects = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseProjects == null) {
                break missingId;
            }

            id = R.id.tvSelect;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tvSelectCnt;
            TextView tvSelectCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCnt == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; a different
            // root type throws ClassCastException here even after every child was found.
            return new FragmentProjectBinding((ConstraintLayout) rootView, albumSwitch, cameraName,
                    cameraSwitchIcon, iconBack, normalModeBar, normalModePanel, selectModeBar,
                    selectModePanel, switchGroup, tvCameraName, tvCancelSelect, tvChooseProjects,
                    tvSelect, tvSelectCnt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
