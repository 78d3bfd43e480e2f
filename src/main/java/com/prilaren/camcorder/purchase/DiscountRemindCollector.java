/*
 * Applies values from one of two flows to a DiscountRemindDialog, chosen by kind: kind 0 takes
 * price strings and any other kind takes the remaining offer time in milliseconds. Each step
 * rereads dialog.binding and throws if it is null, so collection must run only while the dialog's
 * views exist. Every branch returns Unit without suspending.
 */
package com.prilaren.camcorder.purchase;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.DialogDiscountRemindBinding;
import com.prilaren.camcorder.view.textview.FontTextView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DiscountRemindCollector implements FlowCollector {
    public final int kind;
    public final DiscountRemindDialog dialog;

    public DiscountRemindCollector(DiscountRemindDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DiscountRemindDialog discountRemindDialog = this.dialog;
        switch (kind) {
            case 0:
                // Price text; "null" means the price is not available yet.
                String price = (String) obj;
                // obj must be non-null or length() throws. The spinner is hidden (visibility 8)
                // only for a non-empty real price; an empty string leaves it running but still
                // falls through and sets an empty price text.
                if (price.length() > 0 && !h_2.a(price, "null")) {
                    DialogDiscountRemindBinding binding = discountRemindDialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View ivYearPriceLoading = binding.ivYearPriceLoading;
                    h_2.f(ivYearPriceLoading, "ivYearPriceLoading");
                    ivYearPriceLoading.setVisibility(8);
                    binding = discountRemindDialog.binding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding.ivYearPriceLoading.clearAnimation();
                }
                // The "null" placeholder leaves both the old price text and the spinner untouched.
                if (h_2.a(price, "null")) {
                    return unit;
                }
                DialogDiscountRemindBinding priceBinding = discountRemindDialog.binding;
                if (priceBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                priceBinding.tvPrice.setText(price);
                priceBinding = discountRemindDialog.binding;
                if (priceBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                FontTextView tvPrice = priceBinding.tvPrice;
                h_2.f(tvPrice, "tvPrice");
                com.google.android.gms.internal.play_billing.t0_2.c(tvPrice, 36);
                return unit;
            default:
                // Remaining discount time in milliseconds; negative means the offer is over.
                long remainingMillis = ((Number) obj).longValue();
                // A negative remainder means the offer has run out, so the dialog navigates up
                // instead of updating.
                if (remainingMillis < 0) {
                    FragmentKt.findNavController(discountRemindDialog).navigateUp();
                    return unit;
                }
                // toDays truncates, so one is added to count the current partial day: 3,600,000 ms
                // gives 0+1 = 1 (singular), 90,000,000 ms gives 1+1 = 2 (plural), and exactly 0
                // still shows 1.
                long days = TimeUnit.MILLISECONDS.toDays(remainingMillis) + 1;
                DialogDiscountRemindBinding dayBinding = discountRemindDialog.binding;
                if (dayBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                dayBinding.tvDayCount.setText(String.valueOf(days));
                dayBinding = discountRemindDialog.binding;
                if (dayBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                // The plural string is used only when days is above one, so a count of 1 stays
                // singular.
                dayBinding.tvDayUnit.setText(discountRemindDialog.getString(days > 1 ? R.string.discount_day_plural : R.string.discount_day));
                return unit;
        }
    }
}
