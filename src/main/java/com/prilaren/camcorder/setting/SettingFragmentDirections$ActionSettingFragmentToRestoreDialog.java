/*
 * Navigation directions from the settings screen to the restore dialog. They carry no arguments,
 * and equality depends only on the action id.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class SettingFragmentDirections$ActionSettingFragmentToRestoreDialog implements NavDirections {
    @Override
    public int getActionId() {
        // The generated resource id is the only value that identifies this direction.
        return R.id.action_settingFragment_to_RestoreDialog;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        // No arguments: the restore dialog's is_auto keeps its default (false).
        return new Bundle();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            SettingFragmentDirections$ActionSettingFragmentToRestoreDialog settingFragmentDirections$ActionSettingFragmentToRestoreDialog = (SettingFragmentDirections$ActionSettingFragmentToRestoreDialog) object;
            // Any two instances compare equal, since every instance reports the same action id.
            return getActionId() == settingFragmentDirections$ActionSettingFragmentToRestoreDialog.getActionId();
        }
        return false;
    }

    public int hashCode() {
        throw null;
    }

    public String toString() {
        getActionId();
        throw null;
    }
}
