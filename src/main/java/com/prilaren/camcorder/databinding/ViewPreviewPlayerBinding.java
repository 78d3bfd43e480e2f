/*
 * Binds the view_preview_player layout: a media3 PlayerView among fourteen child views in all,
 * including a ConstraintLayout Group and several plain Views. inflate always ends in bind, which
 * resolves the ids in a fixed order and hands them to the constructor; the first id with no view
 * ends binding with a NullPointerException naming it. The binding only holds references and sets
 * no player, visibility or listener itself.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;

public final class ViewPreviewPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper that is itself a View, so it is found by id like the
     * others. ConstraintLayout applies visibility set on it to the views it references.
     */
    public final Group controllerGroup;

    /**
     * failHost, failHostBg, flashView, progressBar and touchMask are held as plain View, so bind
     * accepts any view class under those ids.
     */
    public final View failHost;

    public final View failHostBg;

    public final ImageView failHostIcon;

    public final TextView failHostText;

    public final View flashView;

    public final ImageView iconPlay;

    /**
     * bind only finds this PlayerView; attaching a Player to it happens outside this class.
     */
    public final PlayerView player;

    public final View progressBar;

    public final TextView textCur;

    public final TextView textDur;

    /**
     * R.id.thumb is the same resource id that ItemCameraUpdateThumbBinding uses. Each bind
     * searches only under its own rootView, so the two layouts do not clash.
     */
    public final ImageView thumb;

    public final ImageView touchIcon;

    public final View touchMask;

    /**
     * Arguments are stored as passed without checks; bind is the path that guarantees each one is
     * non-null.
     */
    public ViewPreviewPlayerBinding(ConstraintLayout rootView, Group controllerGroup, View failHost,
            View failHostBg, ImageView failHostIcon, TextView failHostText, View flashView,
            ImageView iconPlay,
            PlayerView player, View progressBar, TextView textCur, TextView textDur, ImageView thumb,
            ImageView touchIcon, View touchMask) {
        this.rootView = rootView;
        this.controllerGroup = controllerGroup;
        this.failHost = failHost;
        this.failHostBg = failHostBg;
        this.failHostIcon = failHostIcon;
        this.failHostText = failHostText;
        this.flashView = flashView;
        this.iconPlay = iconPlay;
        this.player = player;
        this.progressBar = progressBar;
        this.textCur = textCur;
        this.textDur = textDur;
        this.thumb = thumb;
        this.touchIcon = touchIcon;
        this.touchMask = touchMask;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewPreviewPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPreviewPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching builds the root's layout params for that
        // parent. addView below attaches only when asked, and throws NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.view_preview_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static ViewPreviewPlayerBinding bind(View rootView) {
        int id;
        // id is set before each of the fourteen lookups, so after a break it names the one that
        // failed. With player missing, the seven earlier lookups succeed and id is R.id.player
        // when control jumps to the exception.
        missingId: {
            id = R.id.controllerGroup;
            Group controllerGroup = ViewBindings.findChildViewById(rootView, id);
            if (controllerGroup == null) {
                break missingId;
            }

            id = R.id.failHost;
            View failHost = ViewBindings.findChildViewById(rootView, id);
            if (failHost == null) {
                break missingId;
            }

            id = R.id.failHostBg;
            View failHostBg = ViewBindings.findChildViewById(rootView, id);
            if (failHostBg == null) {
                break missingId;
            }

            id = R.id.failHostIcon;
            ImageView failHostIcon = ViewBindings.findChildViewById(rootView, id);
            if (failHostIcon == null) {
                break missingId;
            }

            id = R.id.failHostText;
            TextView failHostText = ViewBindings.findChildViewById(rootView, id);
            if (failHostText == null) {
                break missingId;
            }

            id = R.id.flashView;
            View flashView = ViewBindings.findChildViewById(rootView, id);
            if (flashView == null) {
                break missingId;
            }

            id = R.id.iconPlay;
            ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
            if (iconPlay == null) {
                break missingId;
            }

            id = R.id.player;
            // The type is inferred from the variable, so a view with the id player that is not a
            // PlayerView throws ClassCastException here, not the missing-id NullPointerException.
            PlayerView player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textCur;
            TextView textCur = ViewBindings.findChildViewById(rootView, id);
            if (textCur == null) {
                break missingId;
            }

            id = R.id.textDur;
            TextView textDur = ViewBindings.findChildViewById(rootView, id);
            if (textDur == null) {
                break missingId;
            }

            id = R.id.thumb;
            ImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.touchIcon;
            ImageView touchIcon = ViewBindings.findChildViewById(rootView, id);
            if (touchIcon == null) {
                break missingId;
            }

            id = R.id.touchMask;
            View touchMask = ViewBindings.findChildViewById(rootView, id);
            if (touchMask == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the root cast needs a ConstraintLayout
            // root.
            return new ViewPreviewPlayerBinding((ConstraintLayout) rootView, controllerGroup,
                    failHost, failHostBg, failHostIcon, failHostText, flashView, iconPlay, player,
                    progressBar,
                    textCur, textDur, thumb, touchIcon, touchMask);
        }
        // The message carries the full resource name from getResourceName. Views after the first
        // missing one are never looked up, so only one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
