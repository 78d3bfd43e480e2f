/*
 * Updates the camera update dialog from two Kotlin flows. One delivers price text for the price
 * labels and the loading view. The other delivers numeric ticks that refresh the state of the
 * camera at the preview pager's current page. All work runs directly inside emit, which returns
 * without suspending.
 */
package com.prilaren.camcorder.update;

import android.view.View;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.purchase.PurchaseService;
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider;
import com.prilaren.camcorder.view.FullLoadingView;
import com.prilaren.camcorder.view.textview.FontTextView;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.UnitValue;

/**
 * One collector type handles two flows, chosen by which; each emission returns
 * UnitValue.INSTANCE.
 */
public final class CameraUpdateDialogFlowCollector
        implements FlowCollector {
    // 0: collects the price text, otherwise: collects a tick that refreshes the camera state
    public final int which;
    public final CameraUpdateDialog dialog;

    public CameraUpdateDialogFlowCollector(CameraUpdateDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        kotlin.Unit unit = UnitValue.INSTANCE;
        int which = this.which;
        CameraUpdateDialog dialog = this.dialog;
        switch (which) {
            case 0:
                String price = (String)object;
                // An empty price leaves the loading view showing. Only a non-empty one hides it,
                // removing the view from layout with GONE (8) and stopping its image animation.
                if (price.length() > 0) {
                    dialog.hidePriceLoading();
                    FullLoadingView fullLoading = dialog.binding.fullLoading;
                    fullLoading.setVisibility(8);
                    fullLoading.getBinding().ivLoading.clearAnimation();
                }
                // The original price label is set even for an empty price, by formatting the price
                // into the original_price resource.
                dialog.binding.originPrice.setText((CharSequence)dialog.getString(R.string.original_price, new Object[]{price}));
                PurchaseService purchaseManager = PurchaseRepositoryProvider.instance;
                // The first branch needs three things: h_2.a on the price flow's value and the
                // literal "null" returning false, a non-empty flow value, and isNotPremium
                // returning true. If any of them fails, control falls to the else branch.
                if (!h_2.a(purchaseManager.getPriceFlow().getValue(), "null")
                        && ((CharSequence) purchaseManager.getPriceFlow().getValue()).length() > 0
                        && purchaseManager.isNotPremium()) {
                    dialog.binding.unlockNowPrice.setText((CharSequence)dialog.getString(R.string.pop_new_unlock_placeholder, new Object[]{purchaseManager.getPriceFlow().getValue()}));
                } else {
                    dialog.binding.unlockNowPrice.setText((CharSequence)dialog.getString(R.string.pop_new_unlock_placeholder, new Object[]{price}));
                    View tagBenefit = dialog.binding.tagBenefit;
                    // INVISIBLE (4) hides these views but keeps their space, so the layout around
                    // the unlock price does not shift.
                    tagBenefit.setVisibility(4);
                    View originPrice = dialog.binding.originPrice;
                    originPrice.setVisibility(4);
                    View originalPerYear = dialog.binding.originalPerYear;
                    originalPerYear.setVisibility(4);
                }
                FontTextView unlockNowPrice = dialog.binding.unlockNowPrice;
                t0_2.c(unlockNowPrice, 16);
                return unit;
            default:
                ((Number)object).longValue();
                // The tick value itself is unused. This early return skips updateCameraState while
                // the adapter holds no cameras.
                if (dialog.getPreviewAdapter().getCameras().isEmpty()) return unit;
                dialog.updateCameraState(dialog.binding.previewPager.getCurrentItem());
                return unit;
        }
    }
}
