/*
 * Click handler that dismisses a ConfirmDialog: mode 0 only dismisses, any other mode also logs an
 * analytics event.
 */
package com.prilaren.camcorder.helper;

import android.view.View;

import com.prilaren.camcorder.dialog.ConfirmDialog;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    /**
     * Any value other than 0 takes the logging branch.
     */
    public final int mode;

    public ConfirmClickListener(ConfirmDialog confirmDialog, int mode) {
        this.mode = mode;
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConfirmDialog confirmDialog = this.dialog;
                com.google.common.primitives.h_2.g(confirmDialog, "$this_$receiver");
                confirmDialog.dismiss();
                return;
            default:
                ConfirmDialog confirmDialog2 = this.dialog;
                com.google.common.primitives.h_2.g(confirmDialog2, "$this_$receiver");
                confirmDialog2.dismiss();
                // Logged after dismiss, so the dialog is already closed when the event is sent.
                analytics.EventLogger.logEvent("工程页_多选_删除_否");
                return;
        }
    }
}
