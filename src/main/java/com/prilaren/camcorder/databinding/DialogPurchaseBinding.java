/*
 * Binds the dialog_purchase layout to typed fields so callers can reach its views without their
 * own id lookups. Either inflate overload builds the tree and passes its root to bind. bind
 * requires every listed id in turn and hands the found views to the constructor, or throws naming
 * the first one missing. The instance keeps each view in a public final field, and getRoot returns
 * the top-level ConstraintLayout. Every view that bind looks up is passed to the constructor and
 * stored; none is fetched only as a presence check.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.FullLoadingView;
import com.prilaren.camcorder.view.textview.FontTextView;
import com.prilaren.camcorder.view.textview.GradientTextView;

/**
 * Implements ViewBinding; all view references are public and final and are read directly, with
 * getRoot giving the top-level layout.
 */
public final class DialogPurchaseBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Layer is a ConstraintLayout helper that applies rotation, scaling and translation to all the
   * views it references at once, and can size a background around them.
   */
  @NonNull
  public final Layer actionLayer;

  /**
   * Bound as a ViewPager2; the view under R.id.apngImageView must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ViewPager2 apngImageView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView bannerImageCenter;

  @NonNull
  public final ImageView bannerImageEnd;

  /**
   * Group shares its visibility and elevation with the views it references; bannerImageGroup and
   * the offer groups below work the same way.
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

  /**
   * A Space takes room in the layout but draws nothing, so offerVGap only affects positions and
   * spacing.
   */
  @NonNull
  public final Space offerVGap;

  /**
   * Typed as plain View, so only base View methods are available without a cast; productDivider2
   * and vipContentBackground are the same.
   */
  @NonNull
  public final View productDivider1;

  @NonNull
  public final View productDivider2;

  @NonNull
  public final GradientTextView productGradientNameText;

  /**
   * productNameText, productPriceText and productTipsText must each be a FontTextView or a
   * subclass in the layout, or the lookup's cast fails.
   */
  @NonNull
  public final FontTextView productNameText;

  @NonNull
  public final FontTextView productPriceText;

  @NonNull
  public final FontTextView productTipsText;

  /**
   * The five thumb dividers are separate fields, not an array, so code must name each one to
   * change them together.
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

  public final TextView bottomOneText;

  public final ImageView priceLoading;

  /**
   * yearlyButton and lifetimeButton are typed View, so any view class in the layout satisfies the
   * lookup, and only View methods such as click listeners are reachable without a cast.
   */
  public final View yearlyButton;

  public final View lifetimeButton;

  public final ImageView closeImage;

  public final TextView tagBenefitText;

  public final TextView yearPDesc;

  public final TextView yearPDesc2;

  public final TextView yearPDescFull;

  public final TextView proLimit;

  /**
   * groupPro, groupUnpro, groupOrigin and groupFYD are separate Groups; each toggles only the
   * views it references.
   */
  public final Group groupPro;

  public final Group groupUnpro;

  public final Group groupOrigin;

  public final Group groupFYD;

  public final View countdownTag;

  public final TextView bottomThreeText;

  /**
   * Stores every argument as given, with no lookups or checks; with so many same-typed neighbours,
   * such as the runs of ImageView and TextView parameters, a call with two swapped arguments still
   * compiles.
   */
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
      @NonNull TextView vipTitleText2, TextView bottomOneText, ImageView priceLoading, View yearlyButton, View lifetimeButton, ImageView closeImage, TextView tagBenefitText, TextView yearPDesc, TextView yearPDesc2, TextView yearPDescFull, TextView proLimit, Group groupPro, Group groupUnpro, Group groupOrigin, Group groupFYD, View countdownTag, TextView bottomThreeText) {
    // Each assignment stores a reference, so the fields and the layout share the same view
    // objects, and changes made through a field appear on screen.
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
    this.bottomOneText = bottomOneText;
    this.priceLoading = priceLoading;
    this.yearlyButton = yearlyButton;
    this.lifetimeButton = lifetimeButton;
    this.closeImage = closeImage;
    this.tagBenefitText = tagBenefitText;
    this.yearPDesc = yearPDesc;
    this.yearPDesc2 = yearPDesc2;
    this.yearPDescFull = yearPDescFull;
    this.proLimit = proLimit;
    this.groupPro = groupPro;
    this.groupUnpro = groupUnpro;
    this.groupOrigin = groupOrigin;
    this.groupFYD = groupFYD;
    this.countdownTag = countdownTag;
    this.bottomThreeText = bottomThreeText;
  }

  /**
   * Returns the same rootLayout on each call; it is the view to attach or display.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
   * attached.
   */
  public static DialogPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, else addView throws
   * NullPointerException.
   */
  public static DialogPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so this returns the layout's root, not parent; passing parent
    // still lets the inflater build the root's LayoutParams from its layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    // The root is added before bind runs, so a missing required view throws while the root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind also requires the root to be a ConstraintLayout, which this layout must supply.
    return bind(root);
  }

  /**
   * Finds each view by id under rootView; the first one missing is named in the exception.
   */
  public static DialogPurchaseBinding bind(View rootView) {
    // Reassigned before each lookup, so the value left when a break leaves the block is the id the
    // message reports.
    int id;
    // Lookups follow a fixed order, camel-case ids first and then mostly snake-case ones from
    // price_loading on; if vipTitleText and pro_limit are both absent, the message names
    // vipTitleText and the later ids go unchecked.
    missingId: {
      // Precondition: every id below must sit under rootView, since findChildViewById searches
      // rootView's children rather than matching rootView itself.
      id = R.id.actionLayer;
      Layer actionLayer = ViewBindings.findChildViewById(rootView, id);
      if (actionLayer == null) {
        break missingId;
      }

      id = R.id.apngImageView;
      // The generic lookup takes its type from the variable, so a view of another class under this
      // id throws ClassCastException here instead of the missing-view exception.
      ViewPager2 apngImageView = ViewBindings.findChildViewById(rootView, id);
      if (apngImageView == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerImageCenter;
      ImageView bannerImageCenter = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageCenter == null) {
        break missingId;
      }

      id = R.id.bannerImageEnd;
      ImageView bannerImageEnd = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageEnd == null) {
        break missingId;
      }

      id = R.id.bannerImageGroup;
      Group bannerImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageGroup == null) {
        break missingId;
      }

      id = R.id.bannerRecyclerView;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FullLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.offerBenefitGroup;
      Group offerBenefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerBenefitGroup == null) {
        break missingId;
      }

      id = R.id.offerPriceGroup;
      Group offerPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceGroup == null) {
        break missingId;
      }

      id = R.id.offerTrialGroup;
      Group offerTrialGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerTrialGroup == null) {
        break missingId;
      }

      id = R.id.offerUnlockGroup;
      Group offerUnlockGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerUnlockGroup == null) {
        break missingId;
      }

      id = R.id.offerVGap;
      Space offerVGap = ViewBindings.findChildViewById(rootView, id);
      if (offerVGap == null) {
        break missingId;
      }

      id = R.id.productDivider1;
      View productDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (productDivider1 == null) {
        break missingId;
      }

      id = R.id.productDivider2;
      View productDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (productDivider2 == null) {
        break missingId;
      }

      id = R.id.productGradientNameText;
      GradientTextView productGradientNameText = ViewBindings.findChildViewById(rootView, id);
      if (productGradientNameText == null) {
        break missingId;
      }

      id = R.id.productNameText;
      FontTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.productPriceText;
      FontTextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.productTipsText;
      FontTextView productTipsText = ViewBindings.findChildViewById(rootView, id);
      if (productTipsText == null) {
        break missingId;
      }

      id = R.id.thumbDivider1;
      ImageView thumbDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDivider1 == null) {
        break missingId;
      }

      id = R.id.thumbDivider2;
      ImageView thumbDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDivider2 == null) {
        break missingId;
      }

      id = R.id.thumbDivider3;
      ImageView thumbDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDivider3 == null) {
        break missingId;
      }

      id = R.id.thumbDivider4;
      ImageView thumbDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDivider4 == null) {
        break missingId;
      }

      id = R.id.thumbDivider5;
      ImageView thumbDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (thumbDivider5 == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvHoldToUnlock;
      TextView tvHoldToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldToUnlock == null) {
        break missingId;
      }

      id = R.id.unLockGroup;
      Group unLockGroup = ViewBindings.findChildViewById(rootView, id);
      if (unLockGroup == null) {
        break missingId;
      }

      id = R.id.unLockText;
      TextView unLockText = ViewBindings.findChildViewById(rootView, id);
      if (unLockText == null) {
        break missingId;
      }

      id = R.id.vipCancelText;
      // vipCancelText, vipRestoreText, vipTermsText and the three numbered titles are
      // AppCompatTextView, while vipTipsText and the other title texts are plain TextView; the
      // layout must use a matching class or subclass for each.
      AppCompatTextView vipCancelText = ViewBindings.findChildViewById(rootView, id);
      if (vipCancelText == null) {
        break missingId;
      }

      id = R.id.vipCloseImage;
      ImageView vipCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (vipCloseImage == null) {
        break missingId;
      }

      id = R.id.vipContentBackground;
      View vipContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipContentBackground == null) {
        break missingId;
      }

      id = R.id.vipRestoreText;
      AppCompatTextView vipRestoreText = ViewBindings.findChildViewById(rootView, id);
      if (vipRestoreText == null) {
        break missingId;
      }

      id = R.id.vipTermsText;
      AppCompatTextView vipTermsText = ViewBindings.findChildViewById(rootView, id);
      if (vipTermsText == null) {
        break missingId;
      }

      id = R.id.vipTipsText;
      TextView vipTipsText = ViewBindings.findChildViewById(rootView, id);
      if (vipTipsText == null) {
        break missingId;
      }

      id = R.id.vipTitle1Text;
      AppCompatTextView vipTitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle1Text == null) {
        break missingId;
      }

      id = R.id.vipTitle2Text;
      AppCompatTextView vipTitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle2Text == null) {
        break missingId;
      }

      id = R.id.vipTitle3Text;
      AppCompatTextView vipTitle3Text = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle3Text == null) {
        break missingId;
      }

      id = R.id.vipTitleText;
      TextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      id = R.id.vipTitleText1;
      TextView vipTitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText1 == null) {
        break missingId;
      }

      id = R.id.vipTitleText2;
      TextView vipTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText2 == null) {
        break missingId;
      }

      // bottomOneText starts the unannotated fields; their lookups are just as mandatory as those
      // above.
      id = R.id.bottomOneText;
      TextView bottomOneText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneText == null) {
        break missingId;
      }

      // Snake-case R names from here on differ from the camel-case Java fields, as price_loading
      // feeds priceLoading; renaming the layout id means editing the R reference, not the field.
      id = R.id.price_loading;
      ImageView priceLoading = ViewBindings.findChildViewById(rootView, id);
      if (priceLoading == null) {
        break missingId;
      }

      id = R.id.yearly_button;
      View yearlyButton = ViewBindings.findChildViewById(rootView, id);
      if (yearlyButton == null) {
        break missingId;
      }

      id = R.id.lifetime_button;
      View lifetimeButton = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Bound as TextView, so either a plain TextView or an AppCompatTextView in the layout
      // passes, since AppCompatTextView extends TextView.
      id = R.id.tag_benefit_text;
      TextView tagBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (tagBenefitText == null) {
        break missingId;
      }

      id = R.id.year_pdesc;
      TextView yearPDesc = ViewBindings.findChildViewById(rootView, id);
      if (yearPDesc == null) {
        break missingId;
      }

      id = R.id.year_pdesc2;
      TextView yearPDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (yearPDesc2 == null) {
        break missingId;
      }

      id = R.id.year_pdesc_full;
      TextView yearPDescFull = ViewBindings.findChildViewById(rootView, id);
      if (yearPDescFull == null) {
        break missingId;
      }

      id = R.id.pro_limit;
      TextView proLimit = ViewBindings.findChildViewById(rootView, id);
      if (proLimit == null) {
        break missingId;
      }

      id = R.id.group_pro;
      Group groupPro = ViewBindings.findChildViewById(rootView, id);
      if (groupPro == null) {
        break missingId;
      }

      id = R.id.group_unpro;
      Group groupUnpro = ViewBindings.findChildViewById(rootView, id);
      if (groupUnpro == null) {
        break missingId;
      }

      id = R.id.group_origin;
      Group groupOrigin = ViewBindings.findChildViewById(rootView, id);
      if (groupOrigin == null) {
        break missingId;
      }

      id = R.id.group_fyd;
      Group groupFYD = ViewBindings.findChildViewById(rootView, id);
      if (groupFYD == null) {
        break missingId;
      }

      id = R.id.countdown_tag;
      View countdownTag = ViewBindings.findChildViewById(rootView, id);
      if (countdownTag == null) {
        break missingId;
      }

      // bottom_three_text is the last check; getting past it means every required view was found.
      id = R.id.bottom_three_text;
      TextView bottomThreeText = ViewBindings.findChildViewById(rootView, id);
      if (bottomThreeText == null) {
        break missingId;
      }

      // Runs only when no break occurred; the cast to ConstraintLayout throws ClassCastException
      // if the bound root is another kind of view, and the positional arguments must follow the
      // constructor's parameter order.
      return new DialogPurchaseBinding((ConstraintLayout) rootView, actionLayer, apngImageView, bannerImage, bannerImageCenter, bannerImageEnd, bannerImageGroup, bannerRecyclerView, loadingView, offerBenefitGroup, offerPriceGroup, offerTrialGroup, offerUnlockGroup, offerVGap, productDivider1, productDivider2, productGradientNameText, productNameText, productPriceText, productTipsText, thumbDivider1, thumbDivider2, thumbDivider3, thumbDivider4, thumbDivider5, tvCenterTitle, tvHoldToUnlock, unLockGroup, unLockText, vipCancelText, vipCloseImage, vipContentBackground, vipRestoreText, vipTermsText, vipTipsText, vipTitle1Text, vipTitle2Text, vipTitle3Text, vipTitleText, vipTitleText1, vipTitleText2, bottomOneText, priceLoading, yearlyButton, lifetimeButton, closeImage, tagBenefitText, yearPDesc, yearPDesc2, yearPDescFull, proLimit, groupPro, groupUnpro, groupOrigin, groupFYD, countdownTag, bottomThreeText);
    }
    // getResourceName renders the id as package:type/entry, so a missing close image gives a
    // message ending in id/close_image.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message; fixing it and binding again may reveal the
    // next one in order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
