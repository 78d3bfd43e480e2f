/*
 * Click listener for the buttons of a SlideExportProgressView's cancel-confirmation dialog. Both
 * branches clear the view's cancel-dialog reference and dismiss the dialog before running an
 * Action from the view's callbacks. Kind 0 runs onConfirm and every other kind runs onCancel. A
 * null Action is skipped, so the click then only closes the dialog.
 */
package com.prilaren.camcorder.view;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.dialog.BaseDialog;
import com.prilaren.camcorder.dialog.ConfirmDialog;

import functions.Action;

public final class SlideExportClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    // 0 handles the confirm button, any other value the cancel button
    public final int kind;
    public final SlideExportProgressView view;

    public SlideExportClickListener(SlideExportProgressView slideExportProgressView, ConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.view = slideExportProgressView;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseDialog dialog = this.dialog;
        SlideExportProgressView slideExportProgressView = this.view;
        switch (kind) {
            case 0:
                h_2.g(slideExportProgressView, "this$0");
                h_2.g(dialog, "$this_$receiver");
                // The reference is cleared first, so when the action runs the view already holds
                // no cancel dialog.
                slideExportProgressView.setCancelDialog(null);
                dialog.dismiss();
                // getCallbacks() is dereferenced directly, so it must not return null; only the
                // Action fields themselves may be null.
                Action action = slideExportProgressView.getCallbacks().onConfirm;
                if (action != null) {
                    action.invoke();
                }
                break;
            default:
                h_2.g(slideExportProgressView, "this$0");
                h_2.g(dialog, "$this_$receiver");
                slideExportProgressView.setCancelDialog(null);
                dialog.dismiss();
                Action action2 = slideExportProgressView.getCallbacks().onCancel;
                if (action2 != null) {
                    action2.invoke();
                }
                break;
        }
    }
}
