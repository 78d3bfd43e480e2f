/*
 * Binds the views of the dialog_photo_mode_update layout to typed final fields. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up seventeen ids under the root in
 * a fixed order and throws a NullPointerException naming the first one with no view. When all are
 * found, the root, cast to ConstraintLayout, and ten of the views go to the constructor, and
 * getRoot then returns that root for the caller to display.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.CornerConstraintLayout;

public final class DialogPhotoModeUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View horizontalLine1;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ConstraintLayout tryNow;

  /**
   * A ConstraintLayout Group is a helper that applies its own visibility to the views it
   * references, so changing this one toggles several views at once.
   */
  @NonNull
  public final Group upAnimGroup;

  @NonNull
  public final ImageView videoBackground;

  public DialogPhotoModeUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull View horizontalLine1, @NonNull View leftLine,
      @NonNull ImageView loading, @NonNull PlayerView player, @NonNull View rightLine,
      @NonNull ImageView thumb, @NonNull ConstraintLayout tryNow, @NonNull Group upAnimGroup,
      @NonNull ImageView videoBackground) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.horizontalLine1 = horizontalLine1;
    this.leftLine = leftLine;
    this.loading = loading;
    this.player = player;
    this.rightLine = rightLine;
    this.thumb = thumb;
    this.tryNow = tryNow;
    this.upAnimGroup = upAnimGroup;
    this.videoBackground = videoBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoModeUpdateBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the view that was not found.
    int id;
    missingId: {
      // bg, bg_title, one_touch, open_mode_text, photo_mode, try_now_text and update_video are
      // looked up and required like the rest but are not handed to the constructor, so a layout
      // without any of them still fails bind.
      id = R.id.bg;
      // findChildViewById returns null when no view under the root carries the id, and that null
      // is what sends control out of the block.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_title;
      ImageView bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.horizontal_line1;
      View horizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine1 == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.one_touch;
      TextView oneTouch = ViewBindings.findChildViewById(rootView, id);
      if (oneTouch == null) {
        break missingId;
      }

      id = R.id.open_mode_text;
      ConstraintLayout openModeText = ViewBindings.findChildViewById(rootView, id);
      if (openModeText == null) {
        break missingId;
      }

      id = R.id.photo_mode;
      TextView photoMode = ViewBindings.findChildViewById(rootView, id);
      if (photoMode == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.try_now;
      ConstraintLayout tryNow = ViewBindings.findChildViewById(rootView, id);
      if (tryNow == null) {
        break missingId;
      }

      id = R.id.try_now_text;
      TextView tryNowText = ViewBindings.findChildViewById(rootView, id);
      if (tryNowText == null) {
        break missingId;
      }

      id = R.id.up_anim_group;
      Group upAnimGroup = ViewBindings.findChildViewById(rootView, id);
      if (upAnimGroup == null) {
        break missingId;
      }

      id = R.id.update_video;
      CornerConstraintLayout updateVideo = ViewBindings.findChildViewById(rootView, id);
      if (updateVideo == null) {
        break missingId;
      }

      id = R.id.video_background;
      ImageView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new DialogPhotoModeUpdateBinding((ConstraintLayout) rootView, btnClose,
          horizontalLine1, leftLine, loading, player, rightLine, thumb, tryNow, upAnimGroup,
          videoBackground);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing thumb view is
    // reported as its package followed by id/thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  public static DialogPhotoModeUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPhotoModeUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent lets the inflater build layout params for the root, while false leaves
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_photo_mode_update, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any addView, so a layout missing one of the seventeen ids throws here while the
    // root already sits in parent.
    return bind(root);
  }
}
