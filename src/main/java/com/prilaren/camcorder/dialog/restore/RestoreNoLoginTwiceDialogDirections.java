/*
 * Builds the action from the second no-login restore dialog to the no-login restore-failed dialog,
 * with no arguments.
 */
package com.prilaren.camcorder.dialog.restore;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

/**
 * Actions from the second no-login restore dialog.
 */
public class RestoreNoLoginTwiceDialogDirections {
    /**
     * Private, so only the static factory is reachable.
     */
    private RestoreNoLoginTwiceDialogDirections() {
    }

    public static NavDirections actionRestoreNoLoginTwiceDialogToRestoreFailedNoLoginDialog() {
        // ActionOnlyNavDirections holds only this action id and returns an empty Bundle for
        // arguments.
        return new ActionOnlyNavDirections(R.id.action_RestoreNoLoginTwiceDialog_to_RestoreFailedNoLoginDialog);
    }
}
