/*
 * Handles a click that abandons an export started from AlbumActivity. The click sets the shared
 * cancel flag and cancels the success Deferred. It then hides the edit loading and hands a cleanup
 * lambda to scope through i0_2.u. Last, it dismisses the dialog and clears the activity's
 * confirmDialog field.
 */
package com.prilaren.camcorder.activity;

import android.view.View;

import com.prilaren.camcorder.dialog.ConfirmDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancels an export; every kind cleans up with DeleteSrcPathsTask, and the remaining steps match.
 */
public final class CancelExportClickListener implements View.OnClickListener {
    public final AtomicBoolean cancelled;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlinx.coroutines.Deferred success;
    public final AlbumActivity albumActivity;
    public final ConfirmDialog dialog;
    public final List exportPaths;
    public final List previewPaths;
    public final int kind;

    public CancelExportClickListener(AtomicBoolean ab, kotlinx.coroutines.Deferred deferred, AlbumActivity ap, kotlinx.coroutines.CoroutineScope coroutineScope, ConfirmDialog confirmDialog, List list, List list2, int kind) {
        this.kind = kind;
        this.cancelled = ab;
        this.success = deferred;
        this.albumActivity = ap;
        this.scope = coroutineScope;
        this.dialog = confirmDialog;
        this.previewPaths = list;
        this.exportPaths = list2;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // The flag is set before the Deferred is cancelled. Passing null to cancel gives the
            // Deferred the default cancellation cause.
            cancelled.set(true);
            success.cancel((java.util.concurrent.CancellationException) null);
            AlbumActivity.hideEditLoading(this.albumActivity);
            kotlinx.coroutines.i0_2.u(scope, kotlinx.coroutines.q0_2.b, null, cleanupTask(), 2);
            this.dialog.dismiss();
            // Clearing the field after dismissing means ConfirmOpenClickListener finds no stale
            // dialog to dismiss on its next click.
            this.albumActivity.confirmDialog = null;
        } else {
            cancelled.set(true);
            success.cancel((java.util.concurrent.CancellationException) null);
            AlbumActivity.hideEditLoading(this.albumActivity);
            kotlinx.coroutines.i0_2.u(scope, kotlinx.coroutines.q0_2.b, null, cleanupTask(), 2);
            this.dialog.dismiss();
            this.albumActivity.confirmDialog = null;
        }
    }

    /** The cleanup run in scope: deletes the preview and export source files. */
    private kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> cleanupTask() {
        // The lambda ignores its scope and continuation and returns Unit, so the deletion runs to
        // completion in a single call without suspending.
        return (coroutineScope, continuation) -> {
            new DeleteSrcPathsTask(previewPaths, exportPaths).invoke();
            return kotlin.Unit.INSTANCE;
        };
    }
}
