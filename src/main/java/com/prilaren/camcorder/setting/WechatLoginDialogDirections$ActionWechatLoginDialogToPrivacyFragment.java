/*
 * Names the navigation action from the Wechat login dialog to the privacy fragment, reporting
 * R.id.action_wechatLoginDialog_to_privacyFragment from getActionId. It keeps no argument fields.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class WechatLoginDialogDirections$ActionWechatLoginDialogToPrivacyFragment implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_wechatLoginDialog_to_privacyFragment;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        throw null;
    }

    public boolean equals(Object object) {
        // Equal only to itself at this first check; null and objects of other classes return
        // false.
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            WechatLoginDialogDirections$ActionWechatLoginDialogToPrivacyFragment wechatLoginDialogDirections$ActionWechatLoginDialogToPrivacyFragment = (WechatLoginDialogDirections$ActionWechatLoginDialogToPrivacyFragment) object;
            throw null;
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
