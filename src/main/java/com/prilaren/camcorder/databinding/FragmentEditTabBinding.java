/*
 * Keeps typed references to the sixteen child views of the fragment_edit_tab layout and to its
 * ConstraintLayout root. Among the children are a ViewPager2, a ConstraintLayout Group and a
 * FontTextView. inflate builds the tree from that layout and forwards its root to bind. bind looks
 * each child up in a fixed order and constructs the binding only when all are found; otherwise it
 * throws naming the first absent id. Fields are final and set once, so a binding always points at
 * the views of the tree it was made from.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.FontTextView;

public final class FragmentEditTabBinding implements ViewBinding {
    /**
     * bind fills this by casting its argument, which throws ClassCastException if the layout's
     * root is not a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final View dotIndicator;

    public final TextView itemToPurchase;

    /**
     * A Group is itself a View found by id like the others; as a ConstraintLayout helper, changing
     * its visibility also changes the views it references.
     */
    public final Group lifetimeVipGroup;

    public final LinearLayout llCamera;

    public final LinearLayout llCut;

    public final LinearLayout llSize;

    public final TextView newText;

    public final TextView originPrice;

    public final ViewPager2 previewPager;

    public final View tabCamera;

    public final View tabCut;

    public final View tabSize;

    public final View tagBenefit;

    public final TextView tvValidTime;

    public final FontTextView unlockNowPrice;

    public final TextView useText;

    /**
     * Five parameters are plain View and five are TextView; since they are positional, swapping
     * two of the same type in bind's call compiles but crosses the fields.
     */
    public FragmentEditTabBinding(ConstraintLayout rootView, View dotIndicator,
            TextView itemToPurchase, Group lifetimeVipGroup, LinearLayout llCamera,
            LinearLayout llCut, LinearLayout llSize, TextView newText, TextView originPrice,
            ViewPager2 previewPager, View tabCamera, View tabCut, View tabSize, View tagBenefit,
            TextView tvValidTime, FontTextView unlockNowPrice, TextView useText) {
        this.rootView = rootView;
        this.dotIndicator = dotIndicator;
        this.itemToPurchase = itemToPurchase;
        this.lifetimeVipGroup = lifetimeVipGroup;
        this.llCamera = llCamera;
        this.llCut = llCut;
        this.llSize = llSize;
        this.newText = newText;
        this.originPrice = originPrice;
        this.previewPager = previewPager;
        this.tabCamera = tabCamera;
        this.tabCut = tabCut;
        this.tabSize = tabSize;
        this.tagBenefit = tagBenefit;
        this.tvValidTime = tvValidTime;
        this.unlockNowPrice = unlockNowPrice;
        this.useText = useText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentEditTabBinding inflate(LayoutInflater inflater) {
        // A null parent with false attaches nothing, and the root's layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentEditTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the inflated root itself; with
        // true LayoutInflater would return parent instead of the root bind expects.
        View root = inflater.inflate(R.layout.fragment_edit_tab, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static FragmentEditTabBinding bind(View rootView) {
        // Kept outside the labeled block so the code after it can still read the last id assigned
        // when a break jumps out.
        int id;
        missingId: {
            id = R.id.dotIndicator;
            View dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.itemToPurchase;
            TextView itemToPurchase = ViewBindings.findChildViewById(rootView, id);
            if (itemToPurchase == null) {
                break missingId;
            }

            id = R.id.lifetimeVipGroup;
            Group lifetimeVipGroup = ViewBindings.findChildViewById(rootView, id);
            if (lifetimeVipGroup == null) {
                break missingId;
            }

            id = R.id.llCamera;
            LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
            if (llCamera == null) {
                break missingId;
            }

            id = R.id.llCut;
            LinearLayout llCut = ViewBindings.findChildViewById(rootView, id);
            if (llCut == null) {
                break missingId;
            }

            id = R.id.llSize;
            LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
            if (llSize == null) {
                break missingId;
            }

            id = R.id.newText;
            TextView newText = ViewBindings.findChildViewById(rootView, id);
            if (newText == null) {
                break missingId;
            }

            // origin_price, preview_pager, tag_benefit and unlock_now_price use snake case while
            // the other ids are camel case, so each id must be read from the layout, not inferred
            // from its field.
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

            id = R.id.tvValidTime;
            TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidTime == null) {
                break missingId;
            }

            id = R.id.unlock_now_price;
            // The FontTextView type comes from the variable; if the layout declares a plain
            // TextView under this id, the assignment fails with ClassCastException.
            FontTextView unlockNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (unlockNowPrice == null) {
                break missingId;
            }

            id = R.id.useText;
            TextView useText = ViewBindings.findChildViewById(rootView, id);
            if (useText == null) {
                break missingId;
            }

            // Only reached after every check above passed; the arguments follow the constructor's
            // parameter order one for one.
            return new FragmentEditTabBinding((ConstraintLayout) rootView, dotIndicator,
                    itemToPurchase, lifetimeVipGroup, llCamera, llCut, llSize, newText, originPrice,
                    previewPager, tabCamera, tabCut, tabSize, tagBenefit, tvValidTime,
                    unlockNowPrice, useText);
        }
        // Lookup order fixes which id is reported: if tabCut and useText were both missing, tabCut
        // is named because its check runs first. The message carries the "package:id/entry" name
        // from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
