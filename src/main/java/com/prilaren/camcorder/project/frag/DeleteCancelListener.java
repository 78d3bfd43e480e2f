/*
 * Click handler for the dialog button that leaves the project in place: it dismisses the confirm
 * dialog and logs three analytics events. One event is a fixed name, one embeds the camera id, and
 * one embeds the frame id and goes through logFrameEvent.
 */
package com.prilaren.camcorder.project.frag;

import android.view.View;

import analytics.EventLogger;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.dialog.ConfirmDialog;

public final class DeleteCancelListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final String cameraId;
    public final String frameId;

    public DeleteCancelListener(ConfirmDialog confirmDialog, String str, String str2) {
        this.dialog = confirmDialog;
        this.cameraId = str;
        this.frameId = str2;
    }

    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        h_2.g(confirmDialog, "$this_$receiver");
        String str = this.cameraId;
        h_2.g(str, "$cameraId");
        String str2 = this.frameId;
        h_2.g(str2, "$frameId");
        // Dismissing comes before the logging, so the dialog closes even if a logging call throws.
        confirmDialog.dismiss();
        EventLogger.logEvent("预览页_删除_否");
        EventLogger.logEvent("预览页_删除_相机" + str + "_否");
        EventLogger.logFrameEvent("预览页_删除_边框" + str2 + "_否");
    }
}
