/*
 * Binds the rv_item_camera layout, whose root and clItem are both ConstraintLayouts, into nine
 * typed child references plus the root. inflate and bind share one path: inflate creates the tree,
 * and bind checks each id in order, throws a NullPointerException naming the first absent one, and
 * passes a complete set to the constructor. Every field is final and set once.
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
import com.prilaren.camcorder.view.textview.FontTextView;

public final class RvItemCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A separate ConstraintLayout found by id under the root, distinct from rootView itself.
     */
    public final ConstraintLayout clItem;

    public final ImageView ivCameraThumb;

    public final ImageView ivLoading;

    public final ImageView ivNewTag;

    public final ImageView ivPro;

    public final ImageView ivRecordToUnlock;

    /**
     * Declared as FontTextView, so bind needs the view under tvCameraName to be that class or a
     * subclass.
     */
    public final FontTextView tvCameraName;

    public final TextView tvRecordToUnlock;

    public final TextView tvTrial;

    public RvItemCameraBinding(ConstraintLayout rootView, ConstraintLayout clItem,
            ImageView ivCameraThumb, ImageView ivLoading, ImageView ivNewTag, ImageView ivPro,
            ImageView ivRecordToUnlock, FontTextView tvCameraName, TextView tvRecordToUnlock,
            TextView tvTrial) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivCameraThumb = ivCameraThumb;
        this.ivLoading = ivLoading;
        this.ivNewTag = ivNewTag;
        this.ivPro = ivPro;
        this.ivRecordToUnlock = ivRecordToUnlock;
        this.tvCameraName = tvCameraName;
        this.tvRecordToUnlock = tvRecordToUnlock;
        this.tvTrial = tvTrial;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RvItemCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RvItemCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false builds layout params for parent from the root's layout_
        // attributes without adding the view, so the same root is bound whether or not it is
        // attached below.
        View root = inflater.inflate(R.layout.rv_item_camera, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException after
        // the tree has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static RvItemCameraBinding bind(View rootView) {
        int id;
        missingId: {
            // The ids mix styles (cl_item, iv_pro and tv_trial against ivCameraThumb), and each
            // field takes the camelCase form. The layout must keep these exact id spellings for
            // bind to succeed.
            id = R.id.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.ivCameraThumb;
            ImageView ivCameraThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraThumb == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.ivNewTag;
            ImageView ivNewTag = ViewBindings.findChildViewById(rootView, id);
            if (ivNewTag == null) {
                break missingId;
            }

            id = R.id.iv_pro;
            ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }

            id = R.id.ivRecordToUnlock;
            ImageView ivRecordToUnlock = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordToUnlock == null) {
                break missingId;
            }

            id = R.id.tvCameraName;
            // A view with this id of another class throws ClassCastException at this assignment.
            // findChildViewById's result type is inferred from the variable, so a wrong type never
            // reaches the missing-id path.
            FontTextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
            if (tvCameraName == null) {
                break missingId;
            }

            id = R.id.tvRecordToUnlock;
            TextView tvRecordToUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordToUnlock == null) {
                break missingId;
            }

            id = R.id.tv_trial;
            TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvTrial == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a
            // ConstraintLayout.
            return new RvItemCameraBinding((ConstraintLayout) rootView, clItem, ivCameraThumb,
                    ivLoading, ivNewTag, ivPro, ivRecordToUnlock, tvCameraName, tvRecordToUnlock,
                    tvTrial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
