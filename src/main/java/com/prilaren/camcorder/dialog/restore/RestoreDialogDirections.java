/*
 * Builds the two actions that leave the restore dialog. One is its own action class, going to the
 * no-login failure dialog, and one is a plain ActionOnlyNavDirections going to the failure dialog.
 */
package com.prilaren.camcorder.dialog.restore;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

/**
 * Actions from the restore dialog.
 */
public class RestoreDialogDirections {
    /**
     * Private; the class only offers static factories.
     */
    private RestoreDialogDirections() {
    }

    public static RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog actionRestoreDialogToRestoreFailedNoLoginDialog() {
        return new RestoreDialogDirections$ActionRestoreDialogToRestoreFailedNoLoginDialog(0);
    }

    public static NavDirections actionRestoreDialogToRestoreFailedDialog() {
        // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_RestoreDialog_to_RestoreFailedDialog);
    }
}
