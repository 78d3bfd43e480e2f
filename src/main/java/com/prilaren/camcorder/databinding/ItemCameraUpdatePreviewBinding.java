/*
 * Binds the item_camera_update_preview layout. bind checks five ids in a fixed order and throws
 * for the first missing one. It then keeps four of the found views plus the ConstraintLayout root.
 * inflate loads the layout, may attach it, and hands the root to bind. The fields player and
 * playerView hold the same PlayerView.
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

public final class ItemCameraUpdatePreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView background;

    public final ImageView loading;

    public final PlayerView player;

    public final ImageView thumb;

    /**
     * Set from the player argument, so it is the same object as player.
     */
    public final PlayerView playerView;

    public ItemCameraUpdatePreviewBinding(ConstraintLayout rootView, ImageView background,
                                          ImageView loading, PlayerView player, ImageView thumb) {
        this.rootView = rootView;
        this.background = background;
        this.loading = loading;
        this.player = player;
        this.thumb = thumb;
        this.playerView = player;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup writes its id into id first, so the message built from getResourceName names the
     * id that just failed. For example, with background present but container absent, the message
     * names container.
     */
    public static ItemCameraUpdatePreviewBinding bind(View rootView) {
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A missing container aborts binding in the same way as the other views.
        id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.loading;
        ImageView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.player;
        // findChildViewById is generic, so a view with this id that is not a PlayerView throws
        // ClassCastException on this assignment.
        PlayerView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.thumb;
        ImageView thumb = ViewBindings.findChildViewById(rootView, id);
        if (thumb == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Arguments follow the constructor order of background, loading, player, thumb, and the
        // root is cast to ConstraintLayout.
        return new ItemCameraUpdatePreviewBinding((ConstraintLayout) rootView, background, loading, player, thumb);
    }

    public static ItemCameraUpdatePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCameraUpdatePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With a parent given and attachToParent false, the root gets parent-based layout params
        // but stays detached until the caller adds it.
        View root = inflater.inflate(R.layout.item_camera_update_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
