/*
 * Binds the fragment_project_preview layout: its ConstraintLayout root and seventeen required
 * child views. Among these are a PreviewViewPager held as playerView, a PAGImageView from
 * org.libpag, two ConstraintLayout Groups and seven ImageViews. inflate produces the tree from
 * that layout and hands its root to bind. bind resolves the children in a fixed order and builds
 * the binding only when all are present; otherwise it throws naming the first missing id. The
 * binding keeps only these final references and no other state.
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
import com.prilaren.camcorder.exoplayer.preview.PreviewViewPager;
import org.libpag.PAGImageView;

public final class FragmentProjectPreviewBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so a layout root of any other type fails with
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final View botMargin;

    public final View cameraAnimLayer;

    public final TextView cameraName;

    public final View cameraNameDot;

    public final ImageView cameraThumb;

    /**
     * Groups are found by id like other views; changing the visibility of a Group also changes the
     * views it references in the ConstraintLayout.
     */
    public final Group captureGuideGroup;

    public final View captureGuideMask;

    public final Group exceptVideoGroup;

    public final View fadeView;

    public final ImageView iconBack;

    public final ImageView iconCapture;

    public final ImageView iconDel;

    public final ImageView iconSave;

    public final ImageView iconShare;

    public final ImageView ivBackground;

    /**
     * Requires the pagCapture id to be declared as a PAGImageView, or the lookup in bind throws
     * ClassCastException.
     */
    public final PAGImageView pagCapture;

    /**
     * Requires the playerView id to resolve to a PreviewViewPager, not a generic player view, for
     * the same reason.
     */
    public final PreviewViewPager playerView;

    /**
     * Eighteen positional parameters, seven ImageView and five plain View; swapping same-typed
     * arguments in bind compiles but misassigns fields.
     */
    public FragmentProjectPreviewBinding(ConstraintLayout rootView, View botMargin,
            View cameraAnimLayer, TextView cameraName, View cameraNameDot, ImageView cameraThumb,
            Group captureGuideGroup, View captureGuideMask, Group exceptVideoGroup, View fadeView,
            ImageView iconBack, ImageView iconCapture, ImageView iconDel, ImageView iconSave,
            ImageView iconShare, ImageView ivBackground, PAGImageView pagCapture,
            PreviewViewPager playerView) {
        this.rootView = rootView;
        this.botMargin = botMargin;
        this.cameraAnimLayer = cameraAnimLayer;
        this.cameraName = cameraName;
        this.cameraNameDot = cameraNameDot;
        this.cameraThumb = cameraThumb;
        this.captureGuideGroup = captureGuideGroup;
        this.captureGuideMask = captureGuideMask;
        this.exceptVideoGroup = exceptVideoGroup;
        this.fadeView = fadeView;
        this.iconBack = iconBack;
        this.iconCapture = iconCapture;
        this.iconDel = iconDel;
        this.iconSave = iconSave;
        this.iconShare = iconShare;
        this.ivBackground = ivBackground;
        this.pagCapture = pagCapture;
        this.playerView = playerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProjectPreviewBinding inflate(LayoutInflater inflater) {
        // A null parent with false skips attaching, and the root's layout_ attributes are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentProjectPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so this returns the layout's own root rather than parent;
        // parent, when given, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_project_preview, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentProjectPreviewBinding bind(View rootView) {
        // Reassigned before each lookup so that, after a break, it holds the id that was not
        // found.
        int id;
        missingId: {
            // bot_margin, camera_thumb and icon_back use snake case while the other ids are camel
            // case, so ids cannot be derived from field names.
            id = R.id.bot_margin;
            View botMargin = ViewBindings.findChildViewById(rootView, id);
            if (botMargin == null) {
                break missingId;
            }

            id = R.id.cameraAnimLayer;
            View cameraAnimLayer = ViewBindings.findChildViewById(rootView, id);
            if (cameraAnimLayer == null) {
                break missingId;
            }

            id = R.id.cameraName;
            TextView cameraName = ViewBindings.findChildViewById(rootView, id);
            if (cameraName == null) {
                break missingId;
            }

            id = R.id.cameraNameDot;
            View cameraNameDot = ViewBindings.findChildViewById(rootView, id);
            if (cameraNameDot == null) {
                break missingId;
            }

            id = R.id.camera_thumb;
            ImageView cameraThumb = ViewBindings.findChildViewById(rootView, id);
            if (cameraThumb == null) {
                break missingId;
            }

            id = R.id.captureGuideGroup;
            Group captureGuideGroup = ViewBindings.findChildViewById(rootView, id);
            if (captureGuideGroup == null) {
                break missingId;
            }

            id = R.id.captureGuideMask;
            View captureGuideMask = ViewBindings.findChildViewById(rootView, id);
            if (captureGuideMask == null) {
                break missingId;
            }

            id = R.id.exceptVideoGroup;
            Group exceptVideoGroup = ViewBindings.findChildViewById(rootView, id);
            if (exceptVideoGroup == null) {
                break missingId;
            }

            id = R.id.fadeView;
            View fadeView = ViewBindings.findChildViewById(rootView, id);
            if (fadeView == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.iconCapture;
            ImageView iconCapture = ViewBindings.findChildViewById(rootView, id);
            if (iconCapture == null) {
                break missingId;
            }

            id = R.id.iconDel;
            ImageView iconDel = ViewBindings.findChildViewById(rootView, id);
            if (iconDel == null) {
                break missingId;
            }

            id = R.id.iconSave;
            ImageView iconSave = ViewBindings.findChildViewById(rootView, id);
            if (iconSave == null) {
                break missingId;
            }

            id = R.id.iconShare;
            ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
            if (iconShare == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.pagCapture;
            PAGImageView pagCapture = ViewBindings.findChildViewById(rootView, id);
            if (pagCapture == null) {
                break missingId;
            }

            id = R.id.playerView;
            PreviewViewPager playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Reached only when all seventeen views were found, in the constructor's parameter
            // order.
            return new FragmentProjectPreviewBinding((ConstraintLayout) rootView, botMargin,
                    cameraAnimLayer, cameraName, cameraNameDot, cameraThumb, captureGuideGroup,
                    captureGuideMask, exceptVideoGroup, fadeView, iconBack, iconCapture, iconDel,
                    iconSave, iconShare, ivBackground, pagCapture, playerView);
        }
        // Reached only by a break; with iconDel and playerView both missing, iconDel is reported
        // since its check comes first. The resource name arrives as "package:id/entry".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
