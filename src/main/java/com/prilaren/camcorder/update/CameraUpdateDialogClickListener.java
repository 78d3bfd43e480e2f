/*
 * Handles both buttons of the camera update dialog with one listener type, choosing the branch by
 * which. Each branch reads the camera at the preview pager's current position from the preview
 * adapter. It logs an analytics event whose name is a fixed prefix plus that camera's id. Then it
 * either calls onUseCamera(true) on the dialog, or navigates to the purchase destination and
 * pauses the preview player.
 */
package com.prilaren.camcorder.update;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import analytics.EventLogger;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.model.update.CameraInfo;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import event.AnalyticsEvent;

public final class CameraUpdateDialogClickListener
        implements View.OnClickListener {
    // 0: try the new camera, otherwise: open the purchase page
    public final int which;
    public final CameraUpdateDialog dialog;

    public CameraUpdateDialogClickListener(CameraUpdateDialog dialog, int which) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        CameraUpdateDialog dialog = this.dialog;
        p0_2 instance = p0_2.h;
        switch (which) {
            case 0:
                // A true result from instance.z(500L) ends the click before any logging or action;
                // the same check guards the other branch.
                if (instance.z(500L)) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("上新_试用_体验");
                // With a camera id of "c3", the event name becomes the prefix followed directly by
                // "c3", with no separator.
                stringBuilder.append(((CameraInfo)dialog.getPreviewAdapter().getCameras().get((int)dialog.binding.previewPager.getCurrentItem())).getId());
                String tryEvent = stringBuilder.toString();
                EventLogger.log(new AnalyticsEvent(tryEvent, "try_new_popup", "oldreel_android_cn", "1.0"));
                dialog.onUseCamera(true);
                return;
            default:
                if (instance.z(500L)) {
                    return;
                }
                {
                    StringBuilder purchaseStringBuilder = new StringBuilder();
                    purchaseStringBuilder.append("上新_试用_内购");
                    purchaseStringBuilder.append(((CameraInfo)dialog.getPreviewAdapter().getCameras().get((int)dialog.binding.previewPager.getCurrentItem())).getId());
                    String purchaseEvent = purchaseStringBuilder.toString();
                    EventLogger.log(new AnalyticsEvent(purchaseEvent, "try_new_popup", "oldreel_android_cn", "1.0"));
                    NavController navController = FragmentKt.findNavController(dialog);
                    CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase actionCameraUpdateDialogToNavPurchase = new CameraUpdateDialogDirections$ActionCameraUpdateDialogToNavPurchase();
                    // The value is stored as a Boolean in the arguments map, so getArguments
                    // passes true to the purchase destination. The Directions constructor has
                    // already set cause.
                    actionCameraUpdateDialogToNavPurchase.arguments.put("auto_close_after_purchase", true);
                    NavControllerKt.navigateByDirections(navController, actionCameraUpdateDialogToNavPurchase);
                    // Pausing happens after navigation is requested, and pausedForPurchase records
                    // that this listener stopped playback.
                    dialog.getPreviewAdapter().getPlayer().pause();
                    dialog.pausedForPurchase = true;
                    return;
                }
        }
    }
}
