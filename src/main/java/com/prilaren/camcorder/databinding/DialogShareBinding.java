/*
 * Gives typed access to the save and share images, a back view and a share container in the
 * dialog_share layout. inflate builds the layout and passes the root to bind. bind either resolves
 * all four views or throws naming the first one absent. getRoot exposes the ConstraintLayout to
 * show.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class DialogShareBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgSave;

    public final ImageView imgShare;

    public final View menuBack;

    /**
     * Typed as FrameLayout, so callers can add or remove child views in it directly.
     */
    public final FrameLayout shareContainer;

    public DialogShareBinding(ConstraintLayout rootView, ImageView imgSave, ImageView imgShare,
            View menuBack, FrameLayout shareContainer) {
        this.rootView = rootView;
        this.imgSave = imgSave;
        this.imgShare = imgShare;
        this.menuBack = menuBack;
        this.shareContainer = shareContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that attaching happens only through the explicit addView
        // below; a non-null parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since a null parent with attachToParent true throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogShareBinding bind(View rootView) {
        int id;
        // Because id is assigned before each lookup, if imgSave is found but imgShare is not, the
        // break leaves id at R.id.imgShare, and the message names that view.
        missingId: {
            id = R.id.imgSave;
            ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSave == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.menuBack;
            View menuBack = ViewBindings.findChildViewById(rootView, id);
            if (menuBack == null) {
                break missingId;
            }

            id = R.id.shareContainer;
            FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareContainer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogShareBinding((ConstraintLayout) rootView, imgSave, imgShare, menuBack,
                    shareContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
