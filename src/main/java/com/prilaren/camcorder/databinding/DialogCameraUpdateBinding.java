/*
 * View binding for the dialog_camera_update layout. inflate inflates that layout and hands its
 * root to bind. bind looks up each required child by id, casts it to its expected class, and
 * passes the results in field order to the constructor. Several looked-up views are only checked
 * for presence and are not kept. The first id in lookup order that finds nothing is named in a
 * NullPointerException, while a view of the wrong class fails its cast instead.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.FullLoadingView;
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Every field is final and set once by the constructor. bind only builds a binding after every
 * looked-up child was found non-null.
 */
public final class DialogCameraUpdateBinding implements ViewBinding {
    /**
     * Bound to R.id.blur_bg, the first id that bind looks up, so a missing blur_bg is reported
     * before any other missing view.
     */
    public final ImageView blurBg;
    /**
     * Bound to R.id.bot_margin and typed as plain View, so any view class with that id is
     * accepted. The constructor receives it as the parameter named view.
     */
    public final View botMargin;
    /**
     * ImageView bound to R.id.btn_close; the constructor takes it as closeBtn.
     */
    public final ImageView btnClose;
    /**
     * TextView bound to R.id.camera_cur_index; any TextView subclass at that id also passes the
     * cast.
     */
    public final TextView cameraCurIndex;
    /**
     * RecyclerView bound to R.id.dot_rec. This class sets no adapter or layout manager on it.
     */
    public final RecyclerView dotRec;
    /**
     * FullLoadingView bound to R.id.full_loading. In bind and in the constructor it is the local
     * fullLoadingView, while the local named fullLoading is the ImageView that ends up in
     * ivLoading.
     */
    public final FullLoadingView fullLoading;
    /**
     * ImageView bound to R.id.ivLoading. bind holds it in the local fullLoading and hands it to
     * the constructor's fullLoading parameter.
     */
    public final ImageView ivLoading;
    /**
     * ImageView bound to R.id.iv_original_loading, passed in as originalLoading.
     */
    public final ImageView ivOriginalLoading;
    /**
     * ImageView bound to R.id.iv_price_loading; bind and the constructor call it
     * originPriceLoading.
     */
    public final ImageView ivPriceLoading;
    /**
     * ImageView bound to R.id.locked. The following id, R.id.locked_text, must also exist as a
     * FontTextView but is not kept.
     */
    public final ImageView locked;
    /**
     * ConstraintLayout Group bound to R.id.locked_group. Setting a Group's visibility applies it
     * to the views that the Group references in the layout.
     */
    public final Group lockedGroup;
    /**
     * FontTextView bound to R.id.origin_price. It is separate from originalPerYear, whose
     * constructor parameter is named originalPrice.
     */
    public final FontTextView originPrice;
    /**
     * FontTextView bound to R.id.original_per_year; the bind local and constructor parameter that
     * feed it are named originalPrice.
     */
    public final FontTextView originalPerYear;
    /**
     * FontTextView bound to R.id.pop_camera_num; bind and the constructor carry it under the name
     * cameraName.
     */
    public final FontTextView popCameraNum;
    /**
     * ViewPager2 bound to R.id.preview_pager. This class attaches no adapter to it.
     */
    public final ViewPager2 previewPager;
    /**
     * Group bound to R.id.purchase_group. It is looked up after preview_pager and before the two
     * benefit spaces.
     */
    public final Group purchaseGroup;
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it. It is not looked up by
     * id, so it never triggers the missing-view exception, only a ClassCastException if its class
     * differs.
     */
    public final ConstraintLayout rootView;
    /**
     * ConstraintLayout bound to R.id.tag_benefit, passed in as tagBenefitRoot. R.id.tag_benefit_bg
     * and the two benefit Space views near it are also required but are not stored.
     */
    public final ConstraintLayout tagBenefit;
    /**
     * AppCompatTextView bound to R.id.tag_benefit_text; a plain TextView at that id would fail the
     * cast in bind.
     */
    public final AppCompatTextView tagBenefitText;
    /**
     * ViewPager2 bound to R.id.thumb_pager. It is looked up only after R.id.tape_bg and
     * R.id.tape_new are confirmed present.
     */
    public final ViewPager2 thumbPager;
    /**
     * Bound to R.id.top_margin as plain View, like botMargin, so its class is not checked.
     */
    public final View topMargin;
    /**
     * Bound to R.id.trail as plain View, so any view class at that id passes.
     */
    public final View trail;
    /**
     * Group bound to R.id.trail_group; the constructor parameter that feeds it is named
     * trailedPrice.
     */
    public final Group trailGroup;
    /**
     * ImageView bound to R.id.trail_loading, passed in as trailedLoading.
     */
    public final ImageView trailLoading;
    /**
     * FontTextView bound to R.id.trail_text, passed in as trailedText.
     */
    public final FontTextView trailText;
    /**
     * ImageView bound to R.id.trail_vip_icon, passed in as trailedVipIcon.
     */
    public final ImageView trailVipIcon;
    /**
     * ImageView bound to R.id.try_now, looked up right after trail_vip_icon.
     */
    public final ImageView tryNow;
    /**
     * Group bound to R.id.try_now_group. The R.id.try_now_text FontTextView looked up after it
     * must exist but is not kept.
     */
    public final Group tryNowGroup;
    /**
     * TextView bound to R.id.tv_vip_unrestricted_use; bind and the constructor hold it as
     * unrestrictedView.
     */
    public final TextView tvVipUnrestrictedUse;
    /**
     * ImageView bound to R.id.unlock_now.
     */
    public final ImageView unlockNow;
    /**
     * FontTextView bound to R.id.unlock_now_price, the last of the snake_case ids. The lookups
     * after it use camelCase ids.
     */
    public final FontTextView unlockNowPrice;

    /**
     * Group bound to R.id.discountGroup. From this lookup on, bind passes the id variable to
     * findChildViewById, which has the same effect as naming the constant.
     */
    public final Group discountGroup;

    /**
     * Bound to R.id.discountGroupRec as plain View, so its class is not checked.
     */
    public final View discountGroupRec;

    /**
     * TextView bound to R.id.discountMonthPerRec.
     */
    public final TextView discountMonthPerRec;

    /**
     * TextView bound to R.id.priceBase. The price views are looked up in the order priceBase,
     * priceContainer, priceMonthPerRec, pricePerMonth, priceYear, and that order decides which id
     * the exception names when several are missing.
     */
    public final TextView priceBase;

    /**
     * TextView bound to R.id.priceContainer. Its declared type is TextView, so the view at that id
     * must be a TextView and not a layout.
     */
    public final TextView priceContainer;

    /**
     * TextView bound to R.id.priceMonthPerRec.
     */
    public final TextView priceMonthPerRec;

    /**
     * TextView bound to R.id.pricePerMonth.
     */
    public final TextView pricePerMonth;

    /**
     * TextView bound to R.id.priceYear, the last of the price lookups.
     */
    public final TextView priceYear;

    /**
     * TextView bound to R.id.daysSumValue. The time fields come in pairs, each plain name with a
     * ...Rec twin. bind looks up days, hours, minutes and seconds in that order, plain name before
     * twin.
     */
    public final TextView daysSumValue;

    /**
     * TextView bound to R.id.daysSumValueRec.
     */
    public final TextView daysSumValueRec;

    /**
     * TextView bound to R.id.hourValue.
     */
    public final TextView hourValue;

    /**
     * TextView bound to R.id.hourValueRec.
     */
    public final TextView hourValueRec;

    /**
     * TextView bound to R.id.minuteValue.
     */
    public final TextView minuteValue;

    /**
     * TextView bound to R.id.minuteValueRec.
     */
    public final TextView minuteValueRec;

    /**
     * TextView bound to R.id.secondsValue.
     */
    public final TextView secondsValue;

    /**
     * TextView bound to R.id.secondsValueRec, the final lookup in bind; once it is found, the
     * binding is built.
     */
    public final TextView secondsValueRec;

    /**
     * Parameters follow the field declaration order, except that rootView comes first here while
     * its field sits in the middle of the list. Several parameter names differ from their fields
     * (view to botMargin, closeBtn to btnClose, fullLoadingView to fullLoading, fullLoading to
     * ivLoading, cameraName to popCameraNum, trailedPrice to trailGroup, unrestrictedView to
     * tvVipUnrestrictedUse, among others). A call must therefore follow parameter positions, not
     * names. No argument is checked for null here.
     */
    public DialogCameraUpdateBinding(ConstraintLayout rootView, ImageView blurBg, View view,
            ImageView closeBtn, TextView cameraCurIndex, RecyclerView dotRec,
            FullLoadingView fullLoadingView, ImageView fullLoading, ImageView originalLoading, ImageView originPriceLoading,
            ImageView locked, Group lockedGroup,
            FontTextView originPrice, FontTextView originalPrice, FontTextView cameraName,
            ViewPager2 previewPager, Group purchaseGroup,
            ConstraintLayout tagBenefitRoot, AppCompatTextView tagBenefitText,
            ViewPager2 thumbPager, View topMargin, View trail, Group trailedPrice, ImageView trailedLoading,
            FontTextView trailedText, ImageView trailedVipIcon,
            ImageView tryNow, Group tryNowGroup, TextView unrestrictedView,
            ImageView unlockNow, FontTextView unlockNowPrice, Group discountGroup, View discountGroupRec, TextView discountMonthPerRec, TextView priceBase, TextView priceContainer, TextView priceMonthPerRec, TextView pricePerMonth, TextView priceYear, TextView daysSumValue, TextView daysSumValueRec, TextView hourValue, TextView hourValueRec, TextView minuteValue, TextView minuteValueRec, TextView secondsValue, TextView secondsValueRec) {
        this.rootView = rootView;
        this.blurBg = blurBg;
        this.botMargin = view;
        this.btnClose = closeBtn;
        this.cameraCurIndex = cameraCurIndex;
        this.dotRec = dotRec;
        // The parameter names cross over here: the FullLoadingView parameter goes to the
        // fullLoading field, and the parameter named fullLoading goes to ivLoading.
        this.fullLoading = fullLoadingView;
        this.ivLoading = fullLoading;
        this.ivOriginalLoading = originalLoading;
        this.ivPriceLoading = originPriceLoading;
        this.locked = locked;
        this.lockedGroup = lockedGroup;
        this.originPrice = originPrice;
        // The parameter named originalPrice fills originalPerYear, not originPrice.
        this.originalPerYear = originalPrice;
        // The parameter named cameraName fills popCameraNum.
        this.popCameraNum = cameraName;
        this.previewPager = previewPager;
        this.purchaseGroup = purchaseGroup;
        this.tagBenefit = tagBenefitRoot;
        this.tagBenefitText = tagBenefitText;
        this.thumbPager = thumbPager;
        this.topMargin = topMargin;
        this.trail = trail;
        // The Group parameter named trailedPrice fills trailGroup.
        this.trailGroup = trailedPrice;
        this.trailLoading = trailedLoading;
        this.trailText = trailedText;
        this.trailVipIcon = trailedVipIcon;
        this.tryNow = tryNow;
        this.tryNowGroup = tryNowGroup;
        // The parameter named unrestrictedView fills tvVipUnrestrictedUse.
        this.tvVipUnrestrictedUse = unrestrictedView;
        this.unlockNow = unlockNow;
        this.unlockNowPrice = unlockNowPrice;
        this.discountGroup = discountGroup;
        this.discountGroupRec = discountGroupRec;
        this.discountMonthPerRec = discountMonthPerRec;
        this.priceBase = priceBase;
        this.priceContainer = priceContainer;
        this.priceMonthPerRec = priceMonthPerRec;
        this.pricePerMonth = pricePerMonth;
        this.priceYear = priceYear;
        this.daysSumValue = daysSumValue;
        this.daysSumValueRec = daysSumValueRec;
        this.hourValue = hourValue;
        this.hourValueRec = hourValueRec;
        this.minuteValue = minuteValue;
        this.minuteValueRec = minuteValueRec;
        this.secondsValue = secondsValue;
        this.secondsValueRec = secondsValueRec;
    }

    /**
     * Looks up each required child of view in a fixed order, storing the id about to be searched
     * in id before each lookup. Each lookup runs only if all earlier ones found a view. On full
     * success it returns a binding built from the kept views. Otherwise control falls out of the
     * nested ifs to the exception below. For example, if both R.id.dot_rec and R.id.tape_new are
     * missing, id still holds R.id.dot_rec when the nesting unwinds, so the message names dot_rec.
     */
    public static DialogCameraUpdateBinding bind(View view) {
        // id is set before each lookup and never after, so when the chain stops it names the view
        // that was not found.
        int id = R.id.blur_bg;
        ImageView blurBg = (ImageView) ViewBindings.findChildViewById(view, R.id.blur_bg);
        // Every later lookup sits inside this check, so a null here skips straight to the
        // exception.
        if (blurBg != null) {
            id = R.id.bot_margin;
            View botMargin = ViewBindings.findChildViewById(view, R.id.bot_margin);
            if (botMargin != null) {
                id = R.id.btn_close;
                ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
                if (closeBtn != null) {
                    id = R.id.camera_cur_index;
                    TextView cameraCurIndex = (TextView) ViewBindings.findChildViewById(view, R.id.camera_cur_index);
                    if (cameraCurIndex != null) {
                        id = R.id.dot_rec;
                        RecyclerView dotRec = (RecyclerView) ViewBindings.findChildViewById(view, R.id.dot_rec);
                        if (dotRec != null) {
                            id = R.id.full_loading;
                            FullLoadingView fullLoadingView = (FullLoadingView) ViewBindings.findChildViewById(view, R.id.full_loading);
                            if (fullLoadingView != null) {
                                id = R.id.ivLoading;
                                ImageView fullLoading = (ImageView) ViewBindings.findChildViewById(view, R.id.ivLoading);
                                if (fullLoading != null) {
                                    id = R.id.iv_original_loading;
                                    ImageView originalLoading = (ImageView) ViewBindings.findChildViewById(view,
                                            R.id.iv_original_loading);
                                    if (originalLoading != null) {
                                        id = R.id.iv_price_loading;
                                        ImageView originPriceLoading = (ImageView) ViewBindings.findChildViewById(view,
                                                R.id.iv_price_loading);
                                        if (originPriceLoading != null) {
                                            id = R.id.line;
                                            // R.id.line is checked for presence and as an
                                            // ImageView but not kept; removing it from the layout
                                            // makes bind throw even though no field refers to it.
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.line)) != null) {
                                                id = R.id.locked;
                                                ImageView locked = (ImageView) ViewBindings.findChildViewById(view, R.id.locked);
                                                if (locked != null) {
                                                    id = R.id.locked_group;
                                                    Group lockedGroup = (Group) ViewBindings.findChildViewById(view, R.id.locked_group);
                                                    if (lockedGroup != null) {
                                                        id = R.id.locked_text;
                                                        // Presence check only: R.id.locked_text must exist
                                                        // and be a FontTextView.
                                                        if (((FontTextView) ViewBindings.findChildViewById(view, R.id.locked_text)) != null) {
                                                            id = R.id.origin_price;
                                                            FontTextView originPrice = (FontTextView) ViewBindings.findChildViewById(view, R.id.origin_price);
                                                            if (originPrice != null) {
                                                                id = R.id.original_per_year;
                                                                FontTextView originalPrice = (FontTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.original_per_year);
                                                                if (originalPrice != null) {
                                                                    id = R.id.pop_camera_num;
                                                                    FontTextView cameraName = (FontTextView) ViewBindings.findChildViewById(view, R.id.pop_camera_num);
                                                                    if (cameraName != null) {
                                                                        id = R.id.preview_pager;
                                                                        ViewPager2 previewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                                                R.id.preview_pager);
                                                                        if (previewPager != null) {
                                                                            id = R.id.purchase_group;
                                                                            Group purchaseGroup = (Group) ViewBindings.findChildViewById(view,
                                                                                    R.id.purchase_group);
                                                                            if (purchaseGroup != null) {
                                                                                id = R.id.space_benefit_1;
                                                                                // R.id.space_benefit_1 and R.id.space_benefit_2 must
                                                                                // both exist as Space views; neither is stored.
                                                                                if (((Space) ViewBindings.findChildViewById(view, R.id.space_benefit_1)) != null) {
                                                                                    id = R.id.space_benefit_2;
                                                                                    if (((Space) ViewBindings.findChildViewById(view, R.id.space_benefit_2)) != null) {
                                                                                        id = R.id.tag_benefit;
                                                                                        ConstraintLayout tagBenefitRoot = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                R.id.tag_benefit);
                                                                                        if (tagBenefitRoot != null) {
                                                                                            id = R.id.tag_benefit_bg;
                                                                                            // Presence check for R.id.tag_benefit_bg as an
                                                                                            // ImageView; it is not stored.
                                                                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.tag_benefit_bg)) != null) {
                                                                                                id = R.id.tag_benefit_text;
                                                                                                AppCompatTextView tagBenefitText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.tag_benefit_text);
                                                                                                if (tagBenefitText != null) {
                                                                                                    id = R.id.tape_bg;
                                                                                                    // R.id.tape_bg and R.id.tape_new are required
                                                                                                    // ImageViews that the binding does not keep.
                                                                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.tape_bg)) != null) {
                                                                                                        id = R.id.tape_new;
                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.tape_new)) != null) {
                                                                                                            id = R.id.thumb_pager;
                                                                                                            ViewPager2 thumbPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.thumb_pager);
                                                                                                            if (thumbPager != null) {
                                                                                                                id = R.id.top_margin;
                                                                                                                View topMargin = ViewBindings.findChildViewById(view, R.id.top_margin);
                                                                                                                if (topMargin != null) {
                                                                                                                    id = R.id.trail;
                                                                                                                    View trail = ViewBindings.findChildViewById(view, R.id.trail);
                                                                                                                    if (trail != null) {
                                                                                                                        id = R.id.trail_group;
                                                                                                                        Group trailGroup = (Group) ViewBindings.findChildViewById(view, R.id.trail_group);
                                                                                                                        if (trailGroup != null) {
                                                                                                                            id = R.id.trail_loading;
                                                                                                                            ImageView trailLoading = (ImageView) ViewBindings.findChildViewById(view, R.id.trail_loading);
                                                                                                                            if (trailLoading != null) {
                                                                                                                                id = R.id.trail_text;
                                                                                                                                FontTextView trailText = (FontTextView) ViewBindings.findChildViewById(view, R.id.trail_text);
                                                                                                                                if (trailText != null) {
                                                                                                                                    id = R.id.trail_vip_icon;
                                                                                                                                    ImageView trailVipIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.trail_vip_icon);
                                                                                                                                    if (trailVipIcon != null) {
                                                                                                                                        id = R.id.try_now;
                                                                                                                                        ImageView tryNow = (ImageView) ViewBindings.findChildViewById(view, R.id.try_now);
                                                                                                                                        if (tryNow != null) {
                                                                                                                                            id = R.id.try_now_group;
                                                                                                                                            Group tryNowGroup = (Group) ViewBindings.findChildViewById(view, R.id.try_now_group);
                                                                                                                                            if (tryNowGroup != null) {
                                                                                                                                                id = R.id.try_now_text;
                                                                                                                                                // Presence check for R.id.try_now_text as a
                                                                                                                                                // FontTextView; it is not stored.
                                                                                                                                                if (((FontTextView) ViewBindings.findChildViewById(view, R.id.try_now_text)) != null) {
                                                                                                                                                    id = R.id.tv_vip_unrestricted_use;
                                                                                                                                                    TextView unrestrictedView =
                                                                                                                                                            (TextView) ViewBindings.findChildViewById(view, R.id.tv_vip_unrestricted_use);
                                                                                                                                                    if (unrestrictedView != null) {
                                                                                                                                                        id = R.id.unlock_now;
                                                                                                                                                        ImageView unlockNow = (ImageView) ViewBindings.findChildViewById(view, R.id.unlock_now);
                                                                                                                                                        if (unlockNow != null) {
                                                                                                                                                            id = R.id.unlock_now_price;
                                                                                                                                                            FontTextView unlockNowPrice = (FontTextView) ViewBindings
                                                                                                                                                                    .findChildViewById(view, R.id.unlock_now_price);
                                                                                                                                                            if (unlockNowPrice != null) {
                                                                                                                                                                id = R.id.discountGroup;
                                                                                                                                                                // Passing id here is the same as passing
                                                                                                                                                                // R.id.discountGroup, because id was assigned that
                                                                                                                                                                // value on the line before.
                                                                                                                                                                Group discountGroup = (Group) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (discountGroup != null) {
                                                                                                                                                                    id = R.id.discountGroupRec;
                                                                                                                                                                    // Any view class at R.id.discountGroupRec is
                                                                                                                                                                    // accepted, as with the other plain View fields.
                                                                                                                                                                    View discountGroupRec = (View) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (discountGroupRec != null) {
                                                                                                                                                                        id = R.id.discountMonthPerRec;
                                                                                                                                                                        TextView discountMonthPerRec = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (discountMonthPerRec != null) {
                                                                                                                                                                            id = R.id.priceBase;
                                                                                                                                                                            TextView priceBase = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (priceBase != null) {
                                                                                                                                                                                id = R.id.priceContainer;
                                                                                                                                                                                TextView priceContainer = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (priceContainer != null) {
                                                                                                                                                                                    id = R.id.priceMonthPerRec;
                                                                                                                                                                                    TextView priceMonthPerRec = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (priceMonthPerRec != null) {
                                                                                                                                                                                        id = R.id.pricePerMonth;
                                                                                                                                                                                        TextView pricePerMonth = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (pricePerMonth != null) {
                                                                                                                                                                                            id = R.id.priceYear;
                                                                                                                                                                                            TextView priceYear = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (priceYear != null) {
                                                                                                                                                                                                id = R.id.daysSumValue;
                                                                                                                                                                                                TextView daysSumValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (daysSumValue != null) {
                                                                                                                                                                                                    id = R.id.daysSumValueRec;
                                                                                                                                                                                                    TextView daysSumValueRec = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (daysSumValueRec != null) {
                                                                                                                                                                                                        id = R.id.hourValue;
                                                                                                                                                                                                        TextView hourValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                        if (hourValue != null) {
                                                                                                                                                                                                            id = R.id.hourValueRec;
                                                                                                                                                                                                            TextView hourValueRec = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                            if (hourValueRec != null) {
                                                                                                                                                                                                                id = R.id.minuteValue;
                                                                                                                                                                                                                TextView minuteValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                if (minuteValue != null) {
                                                                                                                                                                                                                    id = R.id.minuteValueRec;
                                                                                                                                                                                                                    TextView minuteValueRec = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                    if (minuteValueRec != null) {
                                                                                                                                                                                                                        id = R.id.secondsValue;
                                                                                                                                                                                                                        TextView secondsValue = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                        if (secondsValue != null) {
                                                                                                                                                                                                                            id = R.id.secondsValueRec;
                                                                                                                                                                                                                            TextView secondsValueRec = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                                            if (secondsValueRec != null) {
                                                                                                                                                                                                                                // The root itself is cast to ConstraintLayout, so a
                                                                                                                                                                                                                                // layout whose root is another class throws
                                                                                                                                                                                                                                // ClassCastException here, after every child lookup
                                                                                                                                                                                                                                // has succeeded.
                                                                                                                                                                                                                                return new DialogCameraUpdateBinding((ConstraintLayout) view,
                                                                                                                                                                                                                                        blurBg, botMargin, closeBtn,
                                                                                                                                                                                                                                        cameraCurIndex, dotRec, fullLoadingView,
                                                                                                                                                                                                                                        fullLoading, originalLoading, originPriceLoading,
                                                                                                                                                                                                                                        locked, lockedGroup, originPrice, originalPrice,
                                                                                                                                                                                                                                        cameraName, previewPager, purchaseGroup,
                                                                                                                                                                                                                                        tagBenefitRoot, tagBenefitText, thumbPager,
                                                                                                                                                                                                                                        topMargin, trail, trailGroup, trailLoading,
                                                                                                                                                                                                                                        trailText, trailVipIcon, tryNow, tryNowGroup,
                                                                                                                                                                                                                                        unrestrictedView, unlockNow, unlockNowPrice, discountGroup, discountGroupRec, discountMonthPerRec, priceBase, priceContainer, priceMonthPerRec, pricePerMonth, priceYear, daysSumValue, daysSumValueRec, hourValue, hourValueRec, minuteValue, minuteValueRec, secondsValue, secondsValueRec);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its full resource name for the message, and no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogCameraUpdateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout parameters declared on the
        // layout's root are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static DialogCameraUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root itself,
        // which bind needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_camera_update, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a required view is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }
}
