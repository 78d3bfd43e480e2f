/*
 * Handles clicks for several CameraPanel buttons, picking the action by the actionId fixed at
 * construction. Every branch first checks the shared guard p0_2.h with 500 and does nothing when
 * clickGuard.z(500L) returns true. Ids 0 and 1 both start the menu animation. Any other id logs
 * entry events for the current camera and then navigates to it.
 */
package com.prilaren.camcorder.camerakit.view;

import android.view.View;

import analytics.EventLogger;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.AnalogCamera;

public final class CameraPanelClickListener implements View.OnClickListener {

    public final CameraPanel panel;
    public final int actionId;

    public CameraPanelClickListener(CameraPanel panel, int actionId) {
        this.actionId = actionId;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        p0_2 clickGuard = p0_2.h;
        final CameraPanel panel1 = this.panel;
        int clickActionType = this.actionId;
        // Only 0 and 1 are matched, so any other value, including a negative one, runs the
        // sample-entry branch.
        switch (clickActionType) {
            case 0:
                int width1 = CameraPanel.ITEM_WIDTH;
                h_2.g(panel1, "this$0");
                if (clickGuard.z(500L)) {
                    break;
                }
                panel1.startMenuAnimation();
                break;

            case 1:
                int width2 = CameraPanel.ITEM_WIDTH;
                h_2.g(panel1, "this$0");
                if (clickGuard.z(500L)) {
                    break;
                }
                panel1.startMenuAnimation();
                break;

            default:
                int width3 = CameraPanel.ITEM_WIDTH;
                h_2.g(panel1, "this$0");
                if (clickGuard.z(500L)) {
                    break;
                }
                EventLogger.log("样图页_进入_样图入口");
                // Reads the camera the flow currently holds at click time. A null value would
                // throw at cam.getId() before anything is logged besides the first event.
                AnalogCamera cam = (AnalogCamera) panel1.getViewModel().getAnalogCameraFlow().getValue();
                String leftStr = "样图页_" + cam.getId() + "_样图入口";
                EventLogger.log(leftStr);
                // Pro cameras log one more event, built from the same id, before the navigation.
                if (cam.getPro()) {
                    String midStr = "样图页_会员" + cam.getId() + "_入口";
                    EventLogger.log(midStr);
                }
                panel1.navigateToCamera(cam);
                break;
        }
    }
}
