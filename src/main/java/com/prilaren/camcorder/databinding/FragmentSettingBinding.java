/*
 * Collects typed references to every view that one layout must contain, including nine of the
 * custom SettingItemView type, a ConstraintLayout Group and a ViewPager2. The two inflate
 * overloads build the tree and pass its root to bind. bind looks up twenty-seven children in a
 * fixed order and constructs the holder only if none is missing; bind alone also serves trees
 * inflated elsewhere. Each field is final and assigned once, so the holder is a fixed snapshot of
 * one tree. Nothing here sets text, listeners or adapters; callers do that through the fields.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.setting.SettingItemView;
import com.prilaren.camcorder.view.textview.FontTextView;

public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is set from the root passed to bind after a cast to
     * ConstraintLayout, which throws ClassCastException for a root of any other class.
     */
    public final ConstraintLayout rootView;

    public final View dotIndicator;

    public final ImageView iconBack;

    /**
     * Nine fields share the SettingItemView type. Each is looked up and required exactly like the
     * platform widgets, so a layout lacking any one of them cannot be bound.
     */
    public final SettingItemView itemAssistLine;

    public final SettingItemView itemAutoSave;

    public final SettingItemView itemContact;

    public final SettingItemView itemGdpr;

    public final SettingItemView itemMemberService;

    public final SettingItemView itemPrivacy;

    public final SettingItemView itemRave;

    public final SettingItemView itemShare;

    public final SettingItemView itemTerms;

    public final TextView itemToPurchase;

    public final ImageView ivBanner;

    /**
     * A ConstraintLayout Group is itself a View, so it is found like the others. Changing its
     * visibility also applies to the views it references in the layout.
     */
    public final Group lifetimeVipGroup;

    public final TextView newText;

    public final TextView originPrice;

    /**
     * Only the pager itself is bound and no adapter is attached here, so it shows no pages until a
     * caller sets one.
     */
    public final ViewPager2 previewPager;

    public final FrameLayout settingItemContainer;

    public final View tabCamera;

    public final View tabCut;

    public final View tabSize;

    public final View tagBenefit;

    public final TextView titleSupport;

    public final TextView tvValidTime;

    /**
     * This is the only field of type FontTextView. The lookup casts to that type, so a view of
     * another class carrying this id fails with ClassCastException.
     */
    public final FontTextView unlockNowPrice;

    public final TextView useText;

    public final TextView version;

    /**
     * Takes the root plus twenty-seven children in the same order bind finds them. It checks none
     * of them, so only instances made by bind are known to have every field non-null.
     */
    public FragmentSettingBinding(ConstraintLayout rootView, View dotIndicator, ImageView iconBack,
            SettingItemView itemAssistLine, SettingItemView itemAutoSave,
            SettingItemView itemContact, SettingItemView itemGdpr, SettingItemView itemMemberService,
            SettingItemView itemPrivacy, SettingItemView itemRave, SettingItemView itemShare,
            SettingItemView itemTerms, TextView itemToPurchase, ImageView ivBanner,
            Group lifetimeVipGroup, TextView newText, TextView originPrice, ViewPager2 previewPager,
            FrameLayout settingItemContainer, View tabCamera, View tabCut, View tabSize,
            View tagBenefit, TextView titleSupport, TextView tvValidTime,
            FontTextView unlockNowPrice, TextView useText, TextView version) {
        this.rootView = rootView;
        this.dotIndicator = dotIndicator;
        this.iconBack = iconBack;
        this.itemAssistLine = itemAssistLine;
        this.itemAutoSave = itemAutoSave;
        this.itemContact = itemContact;
        this.itemGdpr = itemGdpr;
        this.itemMemberService = itemMemberService;
        this.itemPrivacy = itemPrivacy;
        this.itemRave = itemRave;
        this.itemShare = itemShare;
        this.itemTerms = itemTerms;
        this.itemToPurchase = itemToPurchase;
        this.ivBanner = ivBanner;
        this.lifetimeVipGroup = lifetimeVipGroup;
        this.newText = newText;
        this.originPrice = originPrice;
        this.previewPager = previewPager;
        this.settingItemContainer = settingItemContainer;
        this.tabCamera = tabCamera;
        this.tabCut = tabCut;
        this.tabSize = tabSize;
        this.tagBenefit = tagBenefit;
        this.titleSupport = titleSupport;
        this.tvValidTime = tvValidTime;
        this.unlockNowPrice = unlockNowPrice;
        this.useText = useText;
        this.version = version;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows the interface's View return type to ConstraintLayout, so callers need no cast to
        // use constraint-specific methods.
        return rootView;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflater creates no layout parameters for the root from the
        // layout file and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than the parent. A
        // parent, if given, still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here. Because
            // adding precedes bind, a failing bind leaves the root inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentSettingBinding bind(View rootView) {
        // Updated before every lookup so that, on a break, it identifies the lookup that failed.
        int id;
        // Only a break leaves this block without returning, which routes every failed lookup to
        // the single exception after it.
        missingId: {
            id = R.id.dotIndicator;
            // The cast to the declared type happens at this assignment. A null result means no
            // matching view exists under the root and ends the search.
            View dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.itemAssistLine;
            SettingItemView itemAssistLine = ViewBindings.findChildViewById(rootView, id);
            if (itemAssistLine == null) {
                break missingId;
            }

            id = R.id.itemAutoSave;
            SettingItemView itemAutoSave = ViewBindings.findChildViewById(rootView, id);
            if (itemAutoSave == null) {
                break missingId;
            }

            id = R.id.itemContact;
            SettingItemView itemContact = ViewBindings.findChildViewById(rootView, id);
            if (itemContact == null) {
                break missingId;
            }

            id = R.id.itemGdpr;
            SettingItemView itemGdpr = ViewBindings.findChildViewById(rootView, id);
            if (itemGdpr == null) {
                break missingId;
            }

            id = R.id.itemMemberService;
            SettingItemView itemMemberService = ViewBindings.findChildViewById(rootView, id);
            if (itemMemberService == null) {
                break missingId;
            }

            id = R.id.itemPrivacy;
            SettingItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (itemPrivacy == null) {
                break missingId;
            }

            id = R.id.itemRave;
            SettingItemView itemRave = ViewBindings.findChildViewById(rootView, id);
            if (itemRave == null) {
                break missingId;
            }

            id = R.id.itemShare;
            SettingItemView itemShare = ViewBindings.findChildViewById(rootView, id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.itemTerms;
            SettingItemView itemTerms = ViewBindings.findChildViewById(rootView, id);
            if (itemTerms == null) {
                break missingId;
            }

            id = R.id.itemToPurchase;
            TextView itemToPurchase = ViewBindings.findChildViewById(rootView, id);
            if (itemToPurchase == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.lifetimeVipGroup;
            Group lifetimeVipGroup = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeVipGroup == null) {
                break missingId;
            }

            id = R.id.newText;
            TextView newText = ViewBindings.findChildViewById(rootView, id);
            if (newText == null) {
                break missingId;
            }

            id = R.id.origin_price;
            TextView originPrice = ViewBindings.findChildViewById(rootView, id);
            if (originPrice == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            // Example: for a layout missing both preview_pager and version, the preview_pager
            // lookup breaks first and id stays R.id.preview_pager. version is never searched, so
            // only preview_pager appears in the message.
            id = R.id.settingItemContainer;
            FrameLayout settingItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (settingItemContainer == null) {
                break missingId;
            }

            id = R.id.tabCamera;
            View tabCamera = ViewBindings.findChildViewById(rootView, id);
            if (tabCamera == null) {
                break missingId;
            }

            id = R.id.tabCut;
            View tabCut = ViewBindings.findChildViewById(rootView, id);
            if (tabCut == null) {
                break missingId;
            }

            id = R.id.tabSize;
            View tabSize = ViewBindings.findChildViewById(rootView, id);
            if (tabSize == null) {
                break missingId;
            }

            id = R.id.tag_benefit;
            View tagBenefit = ViewBindings.findChildViewById(rootView, id);
            if (tagBenefit == null) {
                break missingId;
            }

            id = R.id.titleSupport;
            TextView titleSupport = ViewBindings.findChildViewById(rootView, id);
            if (titleSupport == null) {
                break missingId;
            }

            id = R.id.tvValidTime;
            TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidTime == null) {
                break missingId;
            }

            id = R.id.unlock_now_price;
            FontTextView unlockNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (unlockNowPrice == null) {
                break missingId;
            }

            id = R.id.useText;
            TextView useText = ViewBindings.findChildViewById(rootView, id);
            if (useText == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups found their view. The root cast here is
            // the last step that can fail.
            return new FragmentSettingBinding((ConstraintLayout) rootView, dotIndicator, iconBack,
                    itemAssistLine, itemAutoSave, itemContact, itemGdpr, itemMemberService,
                    itemPrivacy, itemRave, itemShare, itemTerms, itemToPurchase, ivBanner,
                    lifetimeVipGroup, newText, originPrice, previewPager, settingItemContainer,
                    tabCamera, tabCut, tabSize, tagBenefit, titleSupport, tvValidTime,
                    unlockNowPrice, useText, version);
        }
        // The name is resolved through the root's own Resources, which throw
        // Resources.NotFoundException if they do not recognise the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message is the fixed prefix
        // followed by the full name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
