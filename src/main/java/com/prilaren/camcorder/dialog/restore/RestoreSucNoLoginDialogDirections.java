/*
 * Builds the argument-free action from the restore-succeeded dialog shown without a login to the
 * setting destination.
 */
package com.prilaren.camcorder.dialog.restore;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

/**
 * Actions from the restore-succeeded dialog shown without a login.
 */
public class RestoreSucNoLoginDialogDirections {
    /**
     * Private, leaving only the static factory.
     */
    private RestoreSucNoLoginDialogDirections() {
    }

    public static NavDirections actionRestoreSucNoLoginDialogToSetting() {
        // ActionOnlyNavDirections: just the action id, no arguments.
        return new ActionOnlyNavDirections(R.id.action_RestoreSucNoLoginDialog_to_setting);
    }
}
