/*
 * Inflates or wraps the view_toast_repeat layout, whose root is a LinearLayout holding two icons
 * and a text view. bind finds the three children by id in order and either returns the binding or
 * throws for the first one missing.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ViewToastRepeatBinding implements ViewBinding {
    /**
     * Unlike the other bindings, the root is a LinearLayout; bind casts the passed view to it.
     */
    public final LinearLayout rootView;

    public final ImageView ivIconEnd;

    public final ImageView ivIconStart;

    public final TextView tvText;

    public ViewToastRepeatBinding(LinearLayout rootView, ImageView ivIconEnd, ImageView ivIconStart,
            TextView tvText) {
        this.rootView = rootView;
        this.ivIconEnd = ivIconEnd;
        this.ivIconStart = ivIconStart;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewToastRepeatBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so no parent layout params are used.
        return inflate(inflater, null, false);
    }

    public static ViewToastRepeatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; added to parent only when attachToParent is true, which then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_toast_repeat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewToastRepeatBinding bind(View rootView) {
        // Set before each lookup and left at the failing id after a break.
        int id;
        missingId: {
            id = R.id.ivIconEnd;
            ImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (ivIconEnd == null) {
                break missingId;
            }

            id = R.id.ivIconStart;
            ImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
            if (ivIconStart == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Only reached when all three views exist; a root that is not a LinearLayout fails the
            // cast.
            return new ViewToastRepeatBinding((LinearLayout) rootView, ivIconEnd, ivIconStart,
                    tvText);
        }
        // Example: if only tvText is missing, both icons are found first and the message names
        // tvText's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
