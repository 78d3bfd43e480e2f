/*
 * Builds the argument-free action from the restore-succeeded dialog to the main reset destination.
 */
package com.prilaren.camcorder.dialog.restore;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

/**
 * Actions from the restore-succeeded dialog.
 */
public class RestoreSucDialogDirections {
    /**
     * Private; no instances are made.
     */
    private RestoreSucDialogDirections() {
    }

    public static NavDirections actionRestoreSucDialogToNavMainResetDestination() {
        // Carries only the action id, with an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_RestoreSucDialog_to_nav_main_reset_destination);
    }
}
