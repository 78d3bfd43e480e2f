/*
 * Binds a layout of an emoji image, five star images, a content view and a TextView as final
 * fields. Both inflate overloads end in bind, which finds each of the eight children once in field
 * order and throws on the first absent one. Callers can therefore use the stars as fields without
 * null checks.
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

public final class LayoutDialogRateStarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivEmoji;

    /**
     * The five stars are separate fields, ivStar1 to ivStar5, not an array, so code that treats
     * them as a row must name each one.
     */
    public final ImageView ivStar1;

    public final ImageView ivStar2;

    public final ImageView ivStar3;

    public final ImageView ivStar4;

    public final ImageView ivStar5;

    /**
     * Held as a plain View, so any layout-specific call needs a cast.
     */
    public final View rlContent;

    public final TextView tvRate;

    public LayoutDialogRateStarBinding(ConstraintLayout rootView, ImageView ivEmoji,
            ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4,
            ImageView ivStar5, View rlContent, TextView tvRate) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.rlContent = rlContent;
        this.tvRate = tvRate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogRateStarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDialogRateStarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attached by the inflater, so the view returned is the layout root. Attachment, if
        // asked for, happens through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_rate_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each view by id under rootView; the first one missing is named in the exception.
     */
    public static LayoutDialogRateStarBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break reports exactly the view that failed. With ivStar3
        // missing, for instance, ivStar4 onward are never searched and the message names ivStar3.
        missingId: {
            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.ivStar1;
            ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar1 == null) {
                break missingId;
            }

            id = R.id.ivStar2;
            ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.ivStar3;
            ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.ivStar4;
            ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.ivStar5;
            ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStar5 == null) {
                break missingId;
            }

            id = R.id.rlContent;
            View rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutDialogRateStarBinding((ConstraintLayout) rootView, ivEmoji, ivStar1,
                    ivStar2, ivStar3, ivStar4, ivStar5, rlContent, tvRate);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
