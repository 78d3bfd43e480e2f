/*
 * Binds the album_item_folder layout, giving typed access to a cover image, a selection image and
 * two text views. inflate creates the tree, optionally adds it to a parent and delegates to bind.
 * bind resolves the four children by id in a fixed order and stops at the first one it cannot
 * find. The instance only holds references and does no view work itself.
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

public final class AlbumItemFolderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivCover;

    public final ImageView ivSelected;

    public final TextView tvCount;

    public final TextView tvFolderName;

    public AlbumItemFolderBinding(ConstraintLayout rootView, ImageView ivCover, ImageView ivSelected,
            TextView tvCount, TextView tvFolderName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivSelected = ivSelected;
        this.tvCount = tvCount;
        this.tvFolderName = tvFolderName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AlbumItemFolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calling with attachToParent true and a null parent fails at addView, so callers that attach
     * must pass a parent.
     */
    public static AlbumItemFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.album_item_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static AlbumItemFolderBinding bind(View rootView) {
        // Holds the id most recently tried; it is read after the labeled block only when a lookup
        // returned null.
        int id;
        missingId: {
            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // As the last lookup, a missing tvFolderName is reported only when the three views
            // before it were all found.
            id = R.id.tvFolderName;
            TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
            if (tvFolderName == null) {
                break missingId;
            }

            return new AlbumItemFolderBinding((ConstraintLayout) rootView, ivCover, ivSelected,
                    tvCount, tvFolderName);
        }
        // Resolves the numeric id to its package:type/entry resource name, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
