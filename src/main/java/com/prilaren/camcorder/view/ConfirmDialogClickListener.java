/*
 * Click listener for the two buttons of an ImportProgressView's confirm dialog. Both branches
 * clear the view's dialog reference and dismiss the dialog before anything else, so the callback
 * runs with no dialog attached to the view. Kind 0 then calls onConfirm and every other kind calls
 * onDismiss. If the view has no callback set, the click only closes the dialog.
 */
package com.prilaren.camcorder.view;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.dialog.BaseDialog;
import com.prilaren.camcorder.dialog.ConfirmDialog;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    // 0 handles the confirm button, any other value the dismiss button
    public final int kind;

    public final ImportProgressView view;

    public ConfirmDialogClickListener(ImportProgressView importProgressView, ConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.view = importProgressView;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BaseDialog dialog = this.dialog;
        ImportProgressView importProgressView = this.view;
        switch (kind) {
            case 0:
                h_2.g(importProgressView, "this$0");
                h_2.g(dialog, "$this_$receiver");
                // The reference is cleared first, so the view stops holding the dialog that
                // ImportProgressClickListener stored when it opened it.
                importProgressView.setDialog(null);
                dialog.dismiss();
                ImportProgressCallback callback = importProgressView.getCallback();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
            default:
                h_2.g(importProgressView, "this$0");
                h_2.g(dialog, "$this_$receiver");
                importProgressView.setDialog(null);
                dialog.dismiss();
                // The callback is read again at click time, so a callback set after the dialog
                // opened is still used.
                ImportProgressCallback callback2 = importProgressView.getCallback();
                if (callback2 != null) {
                    callback2.onDismiss();
                }
                break;
        }
    }
}
