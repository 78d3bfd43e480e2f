/*
 * Opens a confirmation dialog for an AlbumActivity export. An accepted click first dismisses any
 * dialog already held in the activity's confirmDialog field. It then builds a ConfirmDialog whose
 * binder carries the shared cancel flag, Deferred, scope and both path lists, shows it, and stores
 * it in that field. Kind 0 uses CancelConfirmDialogBinder2; any other kind uses
 * CancelConfirmDialogBinder.
 */
package com.prilaren.camcorder.activity;

import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.dialog.BaseDialog;
import com.prilaren.camcorder.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfirmOpenClickListener implements View.OnClickListener {
    public final AtomicBoolean cancelled;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlinx.coroutines.Deferred success;
    public final AlbumActivity albumActivity;
    public final List exportPaths;
    public final List previewPaths;
    public final int kind;

    public ConfirmOpenClickListener(AlbumActivity ap, AtomicBoolean ab, kotlinx.coroutines.Deferred deferred, kotlinx.coroutines.CoroutineScope coroutineScope, List list, List list2, int kind) {
        this.kind = kind;
        this.albumActivity = ap;
        this.cancelled = ab;
        this.success = deferred;
        this.scope = coroutineScope;
        this.previewPaths = list;
        this.exportPaths = list2;
    }

    @Override
    public final void onClick(View view) {
        // ignore repeated clicks within 300 ms
        if (!p0_2.h.z(300L)) {
            // The previous dialog is dismissed before a new one takes its place in the field, so
            // this path never leaves two of them open.
            final BaseDialog dialog = this.albumActivity.confirmDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ConfirmDialog confirmDialog3;
            if (kind == 0) {
                confirmDialog3 = new ConfirmDialog(this.albumActivity, new CancelConfirmDialogBinder2(this.albumActivity, this.cancelled, this.success, this.scope, this.previewPaths, this.exportPaths));
                confirmDialog3.show();
                // Stored so that other handlers, such as CancelExportClickListener and
                // DismissDialogClickListener, can dismiss and clear it.
                this.albumActivity.confirmDialog = confirmDialog3;
            } else {
                confirmDialog3 = new ConfirmDialog(this.albumActivity, new CancelConfirmDialogBinder(this.albumActivity, this.cancelled, this.success, this.scope, this.previewPaths, this.exportPaths));
                confirmDialog3.show();
                this.albumActivity.confirmDialog = confirmDialog3;
            }
        }
    }
}
