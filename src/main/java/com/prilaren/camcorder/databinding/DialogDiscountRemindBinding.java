/*
 * Gives typed access to the views of the dialog_discount_remind layout. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind finds the eight child views in a
 * fixed order and builds the binding from them and the root cast to ConstraintLayout. The public
 * final fields are set once in the constructor and never reassigned.
 */
package com.prilaren.camcorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.view.textview.FontTextView;
import com.prilaren.camcorder.view.textview.GradientTextView;

public final class DialogDiscountRemindBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so whatever view carries this id in the layout is accepted without a
     * narrower type.
     */
    public final View confirmButton;

    public final ImageView ivYearPriceLoading;

    public final TextView tvDayCount;

    public final TextView tvDayNum;

    public final TextView tvDayUnit;

    public final FontTextView tvPrice;

    public final GradientTextView tvTitle1;

    public final GradientTextView tvTitle2;

    /**
     * Copies each argument into its field as passed; bind supplies them in the order it looked
     * them up.
     */
    public DialogDiscountRemindBinding(ConstraintLayout rootView, View confirmButton,
            ImageView ivYearPriceLoading, TextView tvDayCount, TextView tvDayNum, TextView tvDayUnit,
            FontTextView tvPrice, GradientTextView tvTitle1, GradientTextView tvTitle2) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.ivYearPriceLoading = ivYearPriceLoading;
        this.tvDayCount = tvDayCount;
        this.tvDayNum = tvDayNum;
        this.tvDayUnit = tvDayUnit;
        this.tvPrice = tvPrice;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogDiscountRemindBinding inflate(LayoutInflater inflater) {
        // Form with no parent: the root is inflated without layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogDiscountRemindBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; attaching happens only through the addView below
        // when attachToParent is true, and that call dereferences parent.
        View root = inflater.inflate(R.layout.dialog_discount_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static DialogDiscountRemindBinding bind(View rootView) {
        // Updated before every lookup, so on failure it still holds the id that produced null.
        int id;
        missingId: {
            id = R.id.confirmButton;
            View confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.ivYearPriceLoading;
            ImageView ivYearPriceLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivYearPriceLoading == null) {
                break missingId;
            }

            id = R.id.tvDayCount;
            TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDayCount == null) {
                break missingId;
            }

            id = R.id.tvDayNum;
            TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDayNum == null) {
                break missingId;
            }

            id = R.id.tvDayUnit;
            TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDayUnit == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            // Custom text view types are looked up the same way as platform views; only the id
            // decides which view is returned.
            FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            GradientTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            GradientTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            return new DialogDiscountRemindBinding((ConstraintLayout) rootView, confirmButton,
                    ivYearPriceLoading, tvDayCount, tvDayNum, tvDayUnit, tvPrice, tvTitle1,
                    tvTitle2);
        }
        // Example: if tvTitle2 is the only missing view, the seven lookups before it succeed, id
        // equals R.id.tvTitle2, and the thrown NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
