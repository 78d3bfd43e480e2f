/*
 * Binds item_halloween_preview. inflate builds the layout and bind looks up its child views one by
 * one, throwing a NullPointerException that names the first id not found. The constructor stores
 * the background, camera icon, loading image, player, three tag texts, thumb and camera-id text.
 * It then copies the three tag texts and the camera-id text into second fields, so tagOneText and
 * textTag1, and each other pair, hold the same view.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * getRoot is declared with return type ConstraintLayout, so callers get the layout type without a
 * cast.
 */
public final class ItemHalloweenPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView background;

    public final ImageView iconCamera;

    public final ImageView loading;

    public final PlayerView player;

    public final AppCompatTextView textTag1;

    public final AppCompatTextView textTag2;

    public final AppCompatTextView textTag3;

    public final ImageView thumb;

    public final FontTextView tvCameraId;

    /**
     * tagOneText, tagTwoText and tagThreeText alias textTag1 to textTag3, and cameraIdText aliases
     * tvCameraId.
     */
    public final AppCompatTextView tagOneText;

    public final AppCompatTextView tagTwoText;

    public final AppCompatTextView tagThreeText;

    public final FontTextView cameraIdText;

    /**
     * No argument is checked. The last four assignments reuse arguments, so each alias field
     * always matches its original.
     */
    public ItemHalloweenPreviewBinding(ConstraintLayout rootView, ImageView background, ImageView iconCamera, ImageView loading, PlayerView player, AppCompatTextView textTag1, AppCompatTextView textTag2, AppCompatTextView textTag3, ImageView thumb, FontTextView tvCameraId) {
        this.rootView = rootView;
        this.background = background;
        this.iconCamera = iconCamera;
        this.loading = loading;
        this.player = player;
        this.textTag1 = textTag1;
        this.textTag2 = textTag2;
        this.textTag3 = textTag3;
        this.thumb = thumb;
        this.tvCameraId = tvCameraId;
        this.tagOneText = textTag1;
        this.tagTwoText = textTag2;
        this.tagThreeText = textTag3;
        this.cameraIdText = tvCameraId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemHalloweenPreviewBinding bind(View rootView) {
        // Each step sets id, looks the view up and throws at once if it is absent. The first
        // missing id in this order is the one reported: with both background and thumb absent, the
        // message names background.
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // bg is required as well. A layout without it makes bind throw here, before any later view
        // is checked.
        id = R.id.bg;
        ImageView bg = ViewBindings.findChildViewById(rootView, id);
        if (bg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container is looked up as a ConstraintLayout, so a view with this id but another class
        // fails with a ClassCastException rather than the missing-view message.
        id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.icon_camera;
        ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
        if (iconCamera == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.loading;
        ImageView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The player view must be a media3 PlayerView. A view of another class under this id fails
        // at the assignment cast.
        id = R.id.player;
        PlayerView player = ViewBindings.findChildViewById(rootView, id);
        if (player == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // preview_top must be present and be a Space.
        id = R.id.preview_top;
        Space previewTop = ViewBindings.findChildViewById(rootView, id);
        if (previewTop == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The text_tag1 to text_tag3 ids feed textTag1 to textTag3 and, through the constructor,
        // tagOneText to tagThreeText.
        id = R.id.text_tag1;
        AppCompatTextView textTag1 = ViewBindings.findChildViewById(rootView, id);
        if (textTag1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.text_tag2;
        AppCompatTextView textTag2 = ViewBindings.findChildViewById(rootView, id);
        if (textTag2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.text_tag3;
        AppCompatTextView textTag3 = ViewBindings.findChildViewById(rootView, id);
        if (textTag3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.thumb;
        ImageView thumb = ViewBindings.findChildViewById(rootView, id);
        if (thumb == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tv_camera_id is the last check, so its id appears in the message only when every earlier
        // view exists.
        id = R.id.tv_camera_id;
        FontTextView tvCameraId = ViewBindings.findChildViewById(rootView, id);
        if (tvCameraId == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast after all the lookups. A root that is not a ConstraintLayout still
        // passes every child check and then throws a ClassCastException.
        ConstraintLayout rootView1 = (ConstraintLayout) rootView;

        // Arguments must follow the constructor's parameter order. Swapping two views of the same
        // type, such as textTag1 and textTag2, would compile and cross their fields along with
        // their aliases.
        return new ItemHalloweenPreviewBinding(rootView1, background, iconCamera, loading, player,
                textTag1, textTag2, textTag3, thumb, tvCameraId);
    }

    public static ItemHalloweenPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHalloweenPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then adding by hand lets the root take LayoutParams from parent
        // without the inflater attaching it. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_halloween_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing id throws while the root is already in parent.
        return bind(root);
    }
}
