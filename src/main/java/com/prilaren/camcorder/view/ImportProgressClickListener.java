/*
 * Click listener for the cancel and retry actions of an ImportProgressView. Each branch does
 * nothing when p0_2.h.z(300L) returns true. Kind 0 calls onCancelRequested, then creates a
 * ConfirmDialog bound through ImportCancelDialogBinder, shows it and stores it on the view. Every
 * other kind only calls onRetry.
 */
package com.prilaren.camcorder.view;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.dialog.ConfirmDialog;

public final class ImportProgressClickListener implements View.OnClickListener {
    // 0 handles the cancel button, any other value the retry button
    public final int kind;
    public final ImportProgressView view;

    public ImportProgressClickListener(ImportProgressView importProgressView, int kind) {
        this.kind = kind;
        this.view = importProgressView;
    }

    @Override
    public final void onClick(View view) {
        p0_2 clickGuard = p0_2.h;
        int kind = this.kind;
        ImportProgressView importProgressView = this.view;
        switch (kind) {
            case 0:
                h_2.g(importProgressView, "this$0");
                // A true result skips the whole branch, including the callback and the dialog.
                if (!clickGuard.z(300L)) {
                    ImportProgressCallback callback = importProgressView.getCallback();
                    if (callback != null) {
                        // onCancelRequested fires before the dialog appears, whatever the user
                        // then picks in it.
                        callback.onCancelRequested();
                    }
                    Context context = importProgressView.getContext();
                    h_2.f(context, "getContext(...)");
                    // The dialog's content comes from ImportCancelDialogBinder, which receives the
                    // view.
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, new ImportCancelDialogBinder(importProgressView));
                    confirmDialog.show();
                    // The reference is stored after show. ConfirmDialogClickListener sets it back
                    // to null when either dialog button is clicked.
                    importProgressView.setDialog(confirmDialog);
                }
                break;
            default:
                h_2.g(importProgressView, "this$0");
                if (!clickGuard.z(300L)) {
                    ImportProgressCallback callback2 = importProgressView.getCallback();
                    if (callback2 != null) {
                        callback2.onRetry();
                    }
                }
                break;
        }
    }
}
