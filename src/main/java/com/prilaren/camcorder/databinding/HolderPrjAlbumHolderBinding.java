/*
 * Groups five required child views of one layout, three ImageViews and two TextViews, into a
 * holder with final fields plus the ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind fetches the children in a fixed order and returns a holder only when all five
 * exist; otherwise it throws, naming the first missing id.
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

public final class HolderPrjAlbumHolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView bg;

    public final ImageView camIcon;

    public final TextView camName;

    public final ImageView image;

    public final TextView num;

    public HolderPrjAlbumHolderBinding(ConstraintLayout rootView, ImageView bg, ImageView camIcon,
            TextView camName, ImageView image, TextView num) {
        this.rootView = rootView;
        this.bg = bg;
        this.camIcon = camIcon;
        this.camName = camName;
        this.image = image;
        this.num = num;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root as ConstraintLayout, narrower than the interface's View.
        return rootView;
    }

    public static HolderPrjAlbumHolderBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static HolderPrjAlbumHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Kept false so inflate returns the new root; the parent only provides layout parameters
        // here.
        View root = inflater.inflate(R.layout.holder_prj_album_holder, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException. The root stays
            // attached if bind then fails.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static HolderPrjAlbumHolderBinding bind(View rootView) {
        // Holds the id of the current lookup so the exception can name it. Example: a missing num
        // leaves R.id.num here after four successful lookups.
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.camIcon;
            ImageView camIcon = ViewBindings.findChildViewById(rootView, id);
            if (camIcon == null) {
                break missingId;
            }

            id = R.id.camName;
            TextView camName = ViewBindings.findChildViewById(rootView, id);
            if (camName == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            // Reached only when bg, camIcon, camName, image and num were all found, so no field of
            // the holder is null.
            return new HolderPrjAlbumHolderBinding((ConstraintLayout) rootView, bg, camIcon,
                    camName, image, num);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
