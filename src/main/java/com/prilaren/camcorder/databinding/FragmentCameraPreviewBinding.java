/*
 * Collects fifteen views of the fragment_camera_preview layout into final fields, among them a
 * PAGView from the libpag library. Either inflate overload creates the tree and passes its root to
 * bind. bind resolves the ids from back_button to top_layout in a fixed order. It either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the root typed as ConstraintLayout.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import org.libpag.PAGView;

public final class FragmentCameraPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View backButton;

    public final ImageView cameraThumb;

    /**
     * guidePoint1 to guidePoint3 are held as plain Views and each is looked up separately, so any
     * one of them missing makes bind fail.
     */
    public final View guidePoint1;

    public final View guidePoint2;

    public final View guidePoint3;

    public final ImageView ivBackground;

    /**
     * bind casts the found view to this class, so the layout must declare org.libpag.PAGView or a
     * subclass under R.id.pag.
     */
    public final PAGView pag;

    public final View tearLayout;

    public final TextView textDescription;

    public final TextView textTag1;

    public final TextView textTag2;

    public final TextView textTag3;

    public final TextView textTear1;

    public final TextView textTear2;

    public final View topLayout;

    /**
     * Parameter order matches the lookup order in bind. Values are stored exactly as passed,
     * without null checks.
     */
    public FragmentCameraPreviewBinding(ConstraintLayout rootView, View backButton,
            ImageView cameraThumb, View guidePoint1, View guidePoint2, View guidePoint3,
            ImageView ivBackground, PAGView pag, View tearLayout, TextView textDescription,
            TextView textTag1, TextView textTag2, TextView textTag3, TextView textTear1,
            TextView textTear2, View topLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cameraThumb = cameraThumb;
        this.guidePoint1 = guidePoint1;
        this.guidePoint2 = guidePoint2;
        this.guidePoint3 = guidePoint3;
        this.ivBackground = ivBackground;
        this.pag = pag;
        this.tearLayout = tearLayout;
        this.textDescription = textDescription;
        this.textTag1 = textTag1;
        this.textTag2 = textTag2;
        this.textTag3 = textTag3;
        this.textTear1 = textTear1;
        this.textTear2 = textTear2;
        this.topLayout = topLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCameraPreviewBinding inflate(LayoutInflater inflater) {
        // With no parent the tree is created detached, and its root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static FragmentCameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so only the addView below attaches the root. attachToParent
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentCameraPreviewBinding bind(View rootView) {
        // Set before each lookup, so a break leaves the id of the missing view here for the
        // message.
        int id;
        missingId: {
            id = R.id.back_button;
            // Because findChildViewById returns null when rootView is not a ViewGroup, a leaf root
            // fails at this first lookup and back_button is reported.
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.camera_thumb;
            // The camera_thumb id resolves against this tree only. A view with the same id in
            // another inflated layout does not satisfy it.
            ImageView cameraThumb = ViewBindings.findChildViewById(rootView, id);
            if (cameraThumb == null) {
                break missingId;
            }

            id = R.id.guide_point1;
            View guidePoint1 = ViewBindings.findChildViewById(rootView, id);
            if (guidePoint1 == null) {
                break missingId;
            }

            id = R.id.guide_point2;
            View guidePoint2 = ViewBindings.findChildViewById(rootView, id);
            if (guidePoint2 == null) {
                break missingId;
            }

            id = R.id.guide_point3;
            View guidePoint3 = ViewBindings.findChildViewById(rootView, id);
            if (guidePoint3 == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.pag;
            // A view under R.id.pag of another class throws ClassCastException at this assignment
            // rather than going through the missing-view exception.
            PAGView pag = ViewBindings.findChildViewById(rootView, id);
            if (pag == null) {
                break missingId;
            }

            id = R.id.tear_layout;
            View tearLayout = ViewBindings.findChildViewById(rootView, id);
            if (tearLayout == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_tag1;
            TextView textTag1 = ViewBindings.findChildViewById(rootView, id);
            if (textTag1 == null) {
                break missingId;
            }

            id = R.id.text_tag2;
            TextView textTag2 = ViewBindings.findChildViewById(rootView, id);
            if (textTag2 == null) {
                break missingId;
            }

            id = R.id.text_tag3;
            TextView textTag3 = ViewBindings.findChildViewById(rootView, id);
            if (textTag3 == null) {
                break missingId;
            }

            id = R.id.text_tear1;
            TextView textTear1 = ViewBindings.findChildViewById(rootView, id);
            if (textTear1 == null) {
                break missingId;
            }

            id = R.id.text_tear2;
            TextView textTear2 = ViewBindings.findChildViewById(rootView, id);
            if (textTear2 == null) {
                break missingId;
            }

            id = R.id.top_layout;
            View topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, backButton,
                    cameraThumb, guidePoint1, guidePoint2, guidePoint3, ivBackground, pag,
                    tearLayout, textDescription, textTag1, textTag2, textTag3, textTear1, textTear2,
                    topLayout);
        }
        // Example: with text_tag2 absent, ten lookups succeed, the eleventh breaks, and the
        // message names text_tag2. text_tag3 and the later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
