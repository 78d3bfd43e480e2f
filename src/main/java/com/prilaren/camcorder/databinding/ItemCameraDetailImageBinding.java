/*
 * Binds a layout that pairs a media3 PlayerView with three image views (thumb, loading and
 * iconPause) and exposes them as fields. inflate builds the tree and defers to bind, which looks
 * up each of the four children once. A missing one ends binding with an exception, so a returned
 * binding always has all four views non-null.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ItemCameraDetailImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconPause;

    public final ImageView loading;

    /**
     * Typed as the media3 PlayerView, so player methods such as setPlayer are available without a
     * cast.
     */
    public final PlayerView player;

    public final ImageView thumb;

    public ItemCameraDetailImageBinding(ConstraintLayout rootView, ImageView iconPause,
            ImageView loading, PlayerView player, ImageView thumb) {
        this.rootView = rootView;
        this.iconPause = iconPause;
        this.loading = loading;
        this.player = player;
        this.thumb = thumb;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCameraDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraDetailImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root. When attachToParent is
        // true, the root is added to parent afterwards, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_camera_detail_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ItemCameraDetailImageBinding bind(View rootView) {
        int id;
        // A break skips the constructor and reaches the error path with id naming the view that
        // was just not found. Views are checked in field order.
        missingId: {
            id = R.id.iconPause;
            ImageView iconPause = ViewBindings.findChildViewById(rootView, id);
            if (iconPause == null) {
                break missingId;
            }

            id = R.id.loading;
            ImageView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.player;
            PlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            return new ItemCameraDetailImageBinding((ConstraintLayout) rootView, iconPause, loading,
                    player, thumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
