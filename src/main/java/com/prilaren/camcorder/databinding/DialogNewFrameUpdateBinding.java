/*
 * Holds typed references to the views of the dialog_new_frame_update layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required id in a fixed order, throws on the first one absent,
 * and otherwise passes the found views to the constructor. Every field is final and set once
 * there, and getRoot returns the same top-level ConstraintLayout that was bound. Some lookups,
 * such as the guidelines and spaces, only check that a view exists and are not kept in any field.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Implements ViewBinding, whose single method getRoot lets code that handles bindings generically
 * reach the dialog's top view; callers read the public final fields directly.
 */
public final class DialogNewFrameUpdateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it is the only field
   * getRoot reads.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnClose;

  /**
   * Group is a ConstraintLayout helper that applies its visibility and elevation to every view it
   * references, so changing btnLocked's visibility shows or hides those member views together
   * rather than one button.
   */
  @NonNull
  public final Group btnLocked;

  @NonNull
  public final Group btnTryNow;

  @NonNull
  public final Group btnUnlock;

  /**
   * dotRec and previewPager are separate views here; nothing in this class links the RecyclerView
   * to the pager's pages.
   */
  @NonNull
  public final RecyclerView dotRec;

  @NonNull
  public final ImageView ivCameraThumb;

  @NonNull
  public final ImageView ivFrameThumb;

  @NonNull
  public final ImageView ivLockedBg;

  @NonNull
  public final ImageView ivOriginalLoading;

  @NonNull
  public final ImageView ivTryNowBg;

  @NonNull
  public final ImageView ivTryNowLoading;

  @NonNull
  public final ImageView ivUnlockBg;

  @NonNull
  public final ImageView ivUnlockLoading;

  @NonNull
  public final Group originPrice;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final ConstraintLayout tagBenefit;

  @NonNull
  public final AppCompatTextView tagBenefitText;

  @NonNull
  public final AppCompatTextView tvCnt;

  @NonNull
  public final FontTextView tvNew;

  @NonNull
  public final FontTextView tvOriginPrice;

  @NonNull
  public final FontTextView tvUnlock;

  public final View dotIndicator;

  public final TextView newText;

  /**
   * Stores each argument as given, with no lookups or checks, so an instance built here directly
   * holds whatever the caller passes, nulls included; the fields and the layout share the same
   * view objects.
   */
  public DialogNewFrameUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Group btnLocked, @NonNull Group btnTryNow,
      @NonNull Group btnUnlock, @NonNull RecyclerView dotRec, @NonNull ImageView ivCameraThumb,
      @NonNull ImageView ivFrameThumb, @NonNull ImageView ivLockedBg,
      @NonNull ImageView ivOriginalLoading, @NonNull ImageView ivTryNowBg,
      @NonNull ImageView ivTryNowLoading, @NonNull ImageView ivUnlockBg,
      @NonNull ImageView ivUnlockLoading, @NonNull Group originPrice,
      @NonNull ViewPager2 previewPager, @NonNull ConstraintLayout tagBenefit,
      @NonNull AppCompatTextView tagBenefitText, @NonNull AppCompatTextView tvCnt,
      @NonNull FontTextView tvNew, @NonNull FontTextView tvOriginPrice,
      @NonNull FontTextView tvUnlock, View dotIndicator, TextView newText) {
    this.rootLayout = rootView;
    this.btnClose = btnClose;
    this.btnLocked = btnLocked;
    this.btnTryNow = btnTryNow;
    this.btnUnlock = btnUnlock;
    this.dotRec = dotRec;
    this.ivCameraThumb = ivCameraThumb;
    this.ivFrameThumb = ivFrameThumb;
    this.ivLockedBg = ivLockedBg;
    this.ivOriginalLoading = ivOriginalLoading;
    this.ivTryNowBg = ivTryNowBg;
    this.ivTryNowLoading = ivTryNowLoading;
    this.ivUnlockBg = ivUnlockBg;
    this.ivUnlockLoading = ivUnlockLoading;
    this.originPrice = originPrice;
    this.previewPager = previewPager;
    this.tagBenefit = tagBenefit;
    this.tagBenefitText = tagBenefitText;
    this.tvCnt = tvCnt;
    this.tvNew = tvNew;
    this.tvOriginPrice = tvOriginPrice;
    this.tvUnlock = tvUnlock;
    this.dotIndicator = dotIndicator;
    this.newText = newText;
  }

  /**
   * Returns the same rootLayout on every call; this is the view to attach or show, not any child
   * field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, as the cast at construction throws
   * ClassCastException otherwise, and each id below must be found by
   * ViewBindings.findChildViewById, which searches the children under rootView.
   */
  @NonNull
  public static DialogNewFrameUpdateBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id holding the view that was not found.
    int id;
    // The checks run in a fixed order and stop at the first miss; if both btn_locked and tv_new
    // are absent, the exception names btn_locked and tv_new is never looked up.
    missingId: {
      id = R.id.btn_close;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException here rather than the missing-view exception.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_locked;
      Group btnLocked = ViewBindings.findChildViewById(rootView, id);
      if (btnLocked == null) {
        break missingId;
      }

      id = R.id.btn_try_now;
      Group btnTryNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Group btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.dot_rec;
      RecyclerView dotRec = ViewBindings.findChildViewById(rootView, id);
      if (dotRec == null) {
        break missingId;
      }

      // The guidelines from here through guide_line_new_v are fetched only so that their absence
      // fails the bind; none reaches the constructor or a field.
      id = R.id.guide_line_camera_thumb_v;
      Guideline guideLineCameraThumbV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCameraThumbV == null) {
        break missingId;
      }

      id = R.id.guide_line_close_h;
      Guideline guideLineCloseH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCloseH == null) {
        break missingId;
      }

      id = R.id.guide_line_close_v;
      Guideline guideLineCloseV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCloseV == null) {
        break missingId;
      }

      id = R.id.guide_line_frame_background_h;
      Guideline guideLineFrameBackgroundH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFrameBackgroundH == null) {
        break missingId;
      }

      id = R.id.guide_line_frame_loading_h;
      Guideline guideLineFrameLoadingH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineFrameLoadingH == null) {
        break missingId;
      }

      id = R.id.guide_line_new_h;
      Guideline guideLineNewH = ViewBindings.findChildViewById(rootView, id);
      if (guideLineNewH == null) {
        break missingId;
      }

      id = R.id.guide_line_new_v;
      Guideline guideLineNewV = ViewBindings.findChildViewById(rootView, id);
      if (guideLineNewV == null) {
        break missingId;
      }

      id = R.id.iv_camera_thumb;
      ImageView ivCameraThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraThumb == null) {
        break missingId;
      }

      // iv_frame_background and iv_frame_loading, like iv_new, original_per_year, the two benefit
      // spaces, tag_benefit_bg, tv_locked and tv_try_now below, are required but not stored, so
      // removing one from the layout still breaks bind.
      id = R.id.iv_frame_background;
      ImageView ivFrameBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameBackground == null) {
        break missingId;
      }

      id = R.id.iv_frame_loading;
      ImageView ivFrameLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameLoading == null) {
        break missingId;
      }

      id = R.id.iv_frame_thumb;
      ImageView ivFrameThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameThumb == null) {
        break missingId;
      }

      id = R.id.iv_locked_bg;
      ImageView ivLockedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockedBg == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_original_loading;
      ImageView ivOriginalLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalLoading == null) {
        break missingId;
      }

      id = R.id.iv_try_now_bg;
      ImageView ivTryNowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTryNowBg == null) {
        break missingId;
      }

      id = R.id.iv_try_now_loading;
      ImageView ivTryNowLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivTryNowLoading == null) {
        break missingId;
      }

      id = R.id.iv_unlock_bg;
      ImageView ivUnlockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockBg == null) {
        break missingId;
      }

      id = R.id.iv_unlock_loading;
      ImageView ivUnlockLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockLoading == null) {
        break missingId;
      }

      id = R.id.origin_price;
      Group originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.original_per_year;
      FontTextView originalPerYear = ViewBindings.findChildViewById(rootView, id);
      if (originalPerYear == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.space_benefit_1;
      Space spaceBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBenefit1 == null) {
        break missingId;
      }

      id = R.id.space_benefit_2;
      Space spaceBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBenefit2 == null) {
        break missingId;
      }

      id = R.id.tag_benefit;
      ConstraintLayout tagBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tagBenefit == null) {
        break missingId;
      }

      id = R.id.tag_benefit_bg;
      ImageView tagBenefitBg = ViewBindings.findChildViewById(rootView, id);
      if (tagBenefitBg == null) {
        break missingId;
      }

      id = R.id.tag_benefit_text;
      AppCompatTextView tagBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (tagBenefitText == null) {
        break missingId;
      }

      id = R.id.tv_cnt;
      AppCompatTextView tvCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCnt == null) {
        break missingId;
      }

      id = R.id.tv_locked;
      FontTextView tvLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLocked == null) {
        break missingId;
      }

      id = R.id.tv_new;
      FontTextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      FontTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_try_now;
      FontTextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      FontTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // This id and newText below are written in camel case, unlike the rest; the R field name
      // must match the layout id exactly as declared.
      id = R.id.dotIndicator;
      View dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.newText;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      // Arguments are positional and several neighbours share a type, such as the run of
      // ImageViews, so a swapped pair would still compile; this order must mirror the
      // constructor's parameter list.
      return new DialogNewFrameUpdateBinding((ConstraintLayout) rootView, btnClose, btnLocked,
          btnTryNow, btnUnlock, dotRec, ivCameraThumb, ivFrameThumb, ivLockedBg, ivOriginalLoading,
          ivTryNowBg, ivTryNowLoading, ivUnlockBg, ivUnlockLoading, originPrice, previewPager,
          tagBenefit, tagBenefitText, tvCnt, tvNew, tvOriginPrice, tvUnlock, dotIndicator, newText);
    }
    // getResourceName gives the package:type/entry form, so a missing close button yields a
    // message ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String share the name missingId without clash, because Java keeps
    // statement labels apart from variable names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent the root gets no LayoutParams from a container, so its layout_ attributes
   * are not applied and nothing is attached.
   */
  public static DialogNewFrameUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  public static DialogNewFrameUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's root rather than parent, which
    // bind needs; passing parent still lets the inflater build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_new_frame_update, parent, false);
    // Attaching happens before bind, so if a required view is missing the root is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
