package com.prilaren.camcorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prilaren.camcorder.view.FullLoadingView;
import com.prilaren.camcorder.view.textview.FontTextView;
import com.prilaren.camcorder.view.textview.GradientTextView;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A Layer applies visibility and transforms such as rotation, scale and translation to all the
   * views it references at once.
   */
  @NonNull
  public final Layer actionLayer;

  @NonNull
  public final ViewPager2 apngImageView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerImageCenter;

  @NonNull
  public final ImageView bannerImageEnd;

  /**
   * The Group fields toggle visibility of their referenced views together. A member's own
   * visibility set alone can be overridden by its Group when the layout updates.
   */
  @NonNull
  public final Group bannerImageGroup;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final FullLoadingView loadingView;

  @NonNull
  public final Group offerBenefitGroup;

  @NonNull
  public final Group offerPriceGroup;

  @NonNull
  public final Group offerTrialGroup;

  @NonNull
  public final Group offerUnlockGroup;

  @NonNull
  public final Space offerVGap;

  @NonNull
  public final View productDivider1;

  @NonNull
  public final View productDivider2;

  @NonNull
  public final GradientTextView productGradientNameText;

  @NonNull
  public final FontTextView productNameText;

  @NonNull
  public final FontTextView productPriceText;

  @NonNull
  public final FontTextView productTipsText;

  /**
   * thumbDivider1 to thumbDivider5 are separate fields, so any per-divider change must be made on
   * each one.
   */
  @NonNull
  public final ImageView thumbDivider1;

  @NonNull
  public final ImageView thumbDivider2;

  @NonNull
  public final ImageView thumbDivider3;

  @NonNull
  public final ImageView thumbDivider4;

  @NonNull
  public final ImageView thumbDivider5;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvHoldToUnlock;

  @NonNull
  public final Group unLockGroup;

  @NonNull
  public final TextView unLockText;

  @NonNull
  public final AppCompatTextView vipCancelText;

  @NonNull
  public final ImageView vipCloseImage;

  @NonNull
  public final View vipContentBackground;

  @NonNull
  public final AppCompatTextView vipRestoreText;

  @NonNull
  public final AppCompatTextView vipTermsText;

  @NonNull
  public final TextView vipTipsText;

  @NonNull
  public final AppCompatTextView vipTitle1Text;

  @NonNull
  public final AppCompatTextView vipTitle2Text;

  @NonNull
  public final AppCompatTextView vipTitle3Text;

  @NonNull
  public final TextView vipTitleText;

  @NonNull
  public final TextView vipTitleText1;

  @NonNull
  public final TextView vipTitleText2;

  public DialogPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Layer actionLayer, @NonNull ViewPager2 apngImageView, @NonNull ImageView bannerImage,
      @NonNull ImageView bannerImageCenter, @NonNull ImageView bannerImageEnd,
      @NonNull Group bannerImageGroup, @NonNull RecyclerView bannerRecyclerView,
      @NonNull FullLoadingView loadingView, @NonNull Group offerBenefitGroup,
      @NonNull Group offerPriceGroup, @NonNull Group offerTrialGroup,
      @NonNull Group offerUnlockGroup, @NonNull Space offerVGap, @NonNull View productDivider1,
      @NonNull View productDivider2, @NonNull GradientTextView productGradientNameText,
      @NonNull FontTextView productNameText, @NonNull FontTextView productPriceText,
      @NonNull FontTextView productTipsText, @NonNull ImageView thumbDivider1,
      @NonNull ImageView thumbDivider2, @NonNull ImageView thumbDivider3,
      @NonNull ImageView thumbDivider4, @NonNull ImageView thumbDivider5,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvHoldToUnlock, @NonNull Group unLockGroup,
      @NonNull TextView unLockText, @NonNull AppCompatTextView vipCancelText,
      @NonNull ImageView vipCloseImage, @NonNull View vipContentBackground,
      @NonNull AppCompatTextView vipRestoreText, @NonNull AppCompatTextView vipTermsText,
      @NonNull TextView vipTipsText, @NonNull AppCompatTextView vipTitle1Text,
      @NonNull AppCompatTextView vipTitle2Text, @NonNull AppCompatTextView vipTitle3Text,
      @NonNull TextView vipTitleText, @NonNull TextView vipTitleText1,
      @NonNull TextView vipTitleText2) {
    // The rootView argument is stored as rootLayout and is the exact object getRoot returns.
    this.rootLayout = rootView;
    this.actionLayer = actionLayer;
    this.apngImageView = apngImageView;
    this.bannerImage = bannerImage;
    this.bannerImageCenter = bannerImageCenter;
    this.bannerImageEnd = bannerImageEnd;
    this.bannerImageGroup = bannerImageGroup;
    this.bannerRecyclerView = bannerRecyclerView;
    this.loadingView = loadingView;
    this.offerBenefitGroup = offerBenefitGroup;
    this.offerPriceGroup = offerPriceGroup;
    this.offerTrialGroup = offerTrialGroup;
    this.offerUnlockGroup = offerUnlockGroup;
    this.offerVGap = offerVGap;
    this.productDivider1 = productDivider1;
    this.productDivider2 = productDivider2;
    this.productGradientNameText = productGradientNameText;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.productTipsText = productTipsText;
    this.thumbDivider1 = thumbDivider1;
    this.thumbDivider2 = thumbDivider2;
    this.thumbDivider3 = thumbDivider3;
    this.thumbDivider4 = thumbDivider4;
    this.thumbDivider5 = thumbDivider5;
    this.tvCenterTitle = tvCenterTitle;
    this.tvHoldToUnlock = tvHoldToUnlock;
    this.unLockGroup = unLockGroup;
    this.unLockText = unLockText;
    this.vipCancelText = vipCancelText;
    this.vipCloseImage = vipCloseImage;
    this.vipContentBackground = vipContentBackground;
    this.vipRestoreText = vipRestoreText;
    this.vipTermsText = vipTermsText;
    this.vipTipsText = vipTipsText;
    this.vipTitle1Text = vipTitle1Text;
    this.vipTitle2Text = vipTitle2Text;
    this.vipTitle3Text = vipTitle3Text;
    this.vipTitleText = vipTitleText;
    this.vipTitleText1 = vipTitleText1;
    this.vipTitleText2 = vipTitleText2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
