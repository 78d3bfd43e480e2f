/*
 * Binds the activity_new_album layout. The inflate overloads build the view tree and hand its root
 * to bind, which looks up the loading image and the cancel text by id and returns them with the
 * root in a new instance. A missing view ends with an exception rather than a partly filled
 * binding.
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

public final class ActivityNewAlbumBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView editLoading;

    public final TextView tvEditLoadingCancel;

    public ActivityNewAlbumBinding(ConstraintLayout rootView, ImageView editLoading,
            TextView tvEditLoadingCancel) {
        this.rootView = rootView;
        this.editLoading = editLoading;
        this.tvEditLoadingCancel = tvEditLoadingCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root without parent layout params.
     */
    public static ActivityNewAlbumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewAlbumBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater read the root's layout
        // attributes, while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.activity_new_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ActivityNewAlbumBinding bind(View rootView) {
        int id;
        // Lookups run in constructor order; if both views are missing only editLoading is
        // reported, because the first break ends the block.
        missingId: {
            id = R.id.editLoading;
            ImageView editLoading = ViewBindings.findChildViewById(rootView, id);
            if (editLoading == null) {
                break missingId;
            }

            id = R.id.tvEditLoadingCancel;
            TextView tvEditLoadingCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvEditLoadingCancel == null) {
                break missingId;
            }

            // The caller's root must be a ConstraintLayout or this cast throws.
            return new ActivityNewAlbumBinding((ConstraintLayout) rootView, editLoading,
                    tvEditLoadingCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
