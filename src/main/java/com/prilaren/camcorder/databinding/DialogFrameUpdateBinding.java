/*
 * Gives typed access to the views of the dialog_frame_update layout. The inflate overloads inflate
 * that layout and pass the result to bind. bind looks up each required child id under the root in
 * a fixed order and throws on the first one not found. Only when every lookup succeeds is the
 * binding built, keeping twenty views plus the root as public final fields. Several other views
 * must exist for bind to succeed but are not kept. getRoot returns the root ConstraintLayout.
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
import com.prilaren.camcorder.view.textview.FontTextView;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so a newly
 * inflated layout needs a new binding.
 */
public final class DialogFrameUpdateBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the view it is given to this type.
     */
    public final ConstraintLayout root;

    public final ImageView btnClose;

    public final TextView cameraCurIndex;

    public final RecyclerView dotRec;

    public final ImageView ivCamera;

    public final ImageView ivFrameThumb;

    public final ImageView ivLoading;

    public final ImageView ivOriginalLoading;

    public final ImageView ivPriceLoading;

    public final ImageView locked;

    /**
     * lockedGroup, purchaseGroup and tryNowGroup are ConstraintLayout Group helpers: setting one's
     * visibility applies to every view it references, so each shows or hides a whole set of views
     * at once.
     */
    public final Group lockedGroup;

    public final FontTextView originPrice;

    public final FontTextView popFrameNum;

    public final ViewPager2 previewPager;

    public final Group purchaseGroup;

    public final ConstraintLayout tagBenefit;

    public final AppCompatTextView tagBenefitText;

    public final ImageView tryNow;

    public final Group tryNowGroup;

    public final ImageView unlockNow;

    public final FontTextView unlockNowPrice;


    /**
     * Stores the given views without checking them. bind is the path that guarantees none are
     * null, so a direct caller must ensure that itself.
     */
    public DialogFrameUpdateBinding(ConstraintLayout rootView, ImageView btnClose,
                                    TextView cameraCurIndex, RecyclerView dotRec,
                                    ImageView ivCamera, ImageView ivFrameThumb,
                                    ImageView ivLoading, ImageView ivOriginalLoading,
                                    ImageView ivPriceLoading, ImageView locked,
                                    Group lockedGroup, FontTextView originPrice,
                                    FontTextView popFrameNum, ViewPager2 previewPager,
                                    Group purchaseGroup, ConstraintLayout tagBenefit,
                                    AppCompatTextView tagBenefitText, ImageView tryNow,
                                    Group tryNowGroup, ImageView unlockNow,
                                    FontTextView unlockNowPrice) {
        this.root = rootView;
        this.btnClose = btnClose;
        this.cameraCurIndex = cameraCurIndex;
        this.dotRec = dotRec;
        this.ivCamera = ivCamera;
        this.ivFrameThumb = ivFrameThumb;
        this.ivLoading = ivLoading;
        this.ivOriginalLoading = ivOriginalLoading;
        this.ivPriceLoading = ivPriceLoading;
        this.locked = locked;
        this.lockedGroup = lockedGroup;
        this.originPrice = originPrice;
        this.popFrameNum = popFrameNum;
        this.previewPager = previewPager;
        this.purchaseGroup = purchaseGroup;
        this.tagBenefit = tagBenefit;
        this.tagBenefitText = tagBenefitText;
        this.tryNow = tryNow;
        this.tryNowGroup = tryNowGroup;
        this.unlockNow = unlockNow;
        this.unlockNowPrice = unlockNowPrice;
    }

    /**
     * Satisfies ViewBinding by handing back the same root view stored at construction.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Works on an already inflated view, not only on ones from inflate. rootView must be this
     * layout's ConstraintLayout root, with every id below found as a descendant.
     */
    public static DialogFrameUpdateBinding bind(View rootView) {
        // Every view in the layout must be present; the first missing id is reported.
        int id;
        // The labeled block is an early exit. A failed lookup breaks out with id still holding the
        // id that failed, and success returns from inside, so control reaches the code after the
        // block only on failure.
        missingId: {
            // id is set before each lookup so that, on a break, it names the view just not found.
            // For example, if dot_rec is absent, btn_close and camera_cur_index are found and the
            // error names dot_rec.
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.camera_cur_index;
            TextView cameraCurIndex = ViewBindings.findChildViewById(rootView, id);
            if (cameraCurIndex == null) {
                break missingId;
            }

            id = R.id.dot_rec;
            RecyclerView dotRec = ViewBindings.findChildViewById(rootView, id);
            if (dotRec == null) {
                break missingId;
            }

            // iv_cam_bg, like locked_text, original_per_year, pop_frame, both spaces,
            // tag_benefit_bg, tape_new and try_now_text, must exist for bind to succeed but is not
            // passed to the constructor, so it gets no field.
            id = R.id.iv_cam_bg;
            ImageView ivCamBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCamBg == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_frame_thumb;
            ImageView ivFrameThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivFrameThumb == null) {
                break missingId;
            }

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_original_loading;
            ImageView ivOriginalLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivOriginalLoading == null) {
                break missingId;
            }

            id = R.id.iv_price_loading;
            ImageView ivPriceLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceLoading == null) {
                break missingId;
            }

            id = R.id.locked;
            ImageView locked = ViewBindings.findChildViewById(rootView, id);
            if (locked == null) {
                break missingId;
            }

            id = R.id.locked_group;
            Group lockedGroup = ViewBindings.findChildViewById(rootView, id);
            if (lockedGroup == null) {
                break missingId;
            }

            id = R.id.locked_text;
            FontTextView lockedText = ViewBindings.findChildViewById(rootView, id);
            if (lockedText == null) {
                break missingId;
            }

            id = R.id.origin_price;
            FontTextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.original_per_year;
            FontTextView originalPerYear = ViewBindings.findChildViewById(rootView, id);
            if (originalPerYear == null) {
                break missingId;
            }

            id = R.id.pop_frame;
            ImageView popFrame = ViewBindings.findChildViewById(rootView, id);
            if (popFrame == null) {
                break missingId;
            }

            id = R.id.pop_frame_num;
            FontTextView popFrameNum = ViewBindings.findChildViewById(rootView, id);
            if (popFrameNum == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.purchase_group;
            Group purchaseGroup = ViewBindings.findChildViewById(rootView, id);
            if (purchaseGroup == null) {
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

            id = R.id.tape_new;
            ImageView tapeNew = ViewBindings.findChildViewById(rootView, id);
            if (tapeNew == null) {
                break missingId;
            }

            id = R.id.try_now;
            ImageView tryNow = ViewBindings.findChildViewById(rootView, id);
            if (tryNow == null) {
                break missingId;
            }

            id = R.id.try_now_group;
            Group tryNowGroup = ViewBindings.findChildViewById(rootView, id);
            if (tryNowGroup == null) {
                break missingId;
            }

            id = R.id.try_now_text;
            FontTextView tryNowText = ViewBindings.findChildViewById(rootView, id);
            if (tryNowText == null) {
                break missingId;
            }

            id = R.id.unlock_now;
            ImageView unlockNow = ViewBindings.findChildViewById(rootView, id);
            if (unlockNow == null) {
                break missingId;
            }

            id = R.id.unlock_now_price;
            FontTextView unlockNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (unlockNowPrice == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeed. The cast assumes the layout root is a
            // ConstraintLayout and throws ClassCastException for any other view type.
            return new DialogFrameUpdateBinding((ConstraintLayout) rootView, btnClose, cameraCurIndex,
                    dotRec, ivCamera, ivFrameThumb, ivLoading, ivOriginalLoading, ivPriceLoading,
                    locked, lockedGroup, originPrice, popFrameNum, previewPager, purchaseGroup,
                    tagBenefit, tagBenefitText, tryNow, tryNowGroup, unlockNow, unlockNowPrice);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message names the view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static DialogFrameUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent is
     * dereferenced to add the view.
     */
    public static DialogFrameUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root itself, which bind
        // needs. A non-null parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.dialog_frame_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id throws even though the view may already
        // have been added to parent.
        return bind(root);
    }
}
