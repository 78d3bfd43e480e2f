/*
 * On click, closes a ConfirmDialog and clears AlbumActivity's confirmDialog field, so a later
 * ConfirmOpenClickListener click finds no dialog to dismiss. Both kind values do the same thing.
 */
package com.prilaren.camcorder.activity;

import android.view.View;

import com.prilaren.camcorder.dialog.ConfirmDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlbumActivity albumActivity;
    public final ConfirmDialog dialog;
    public final int kind;

    public DismissDialogClickListener(ConfirmDialog confirmDialog, AlbumActivity ap, int kind) {
        this.kind = kind;
        this.dialog = confirmDialog;
        this.albumActivity = ap;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            this.dialog.dismiss();
            this.albumActivity.confirmDialog = null;
        } else {
            this.dialog.dismiss();
            this.albumActivity.confirmDialog = null;
        }
    }
}
