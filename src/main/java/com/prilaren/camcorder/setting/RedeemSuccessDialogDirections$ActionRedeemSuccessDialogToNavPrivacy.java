/*
 * Names the navigation action from the redeem success dialog to the privacy destination through
 * R.id.action_redeemSuccessDialog_to_nav_privacy. It exposes privacyUrl and title accessors, and
 * hashCode and toString are built from them.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

public class RedeemSuccessDialogDirections$ActionRedeemSuccessDialogToNavPrivacy implements NavDirections {
    @NonNull
    public String getPrivacyUrl() {
        throw null;
    }

    @NonNull
    public String getTitle() {
        throw null;
    }

    @Override
    public int getActionId() {
        return R.id.action_redeemSuccessDialog_to_nav_privacy;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        throw null;
    }

    public boolean equals(Object object) {
        // The same instance is equal; null or an object of another class is not.
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            RedeemSuccessDialogDirections$ActionRedeemSuccessDialogToNavPrivacy redeemSuccessDialogDirections$ActionRedeemSuccessDialogToNavPrivacy = (RedeemSuccessDialogDirections$ActionRedeemSuccessDialogToNavPrivacy) object;
            throw null;
        }
        return false;
    }

    public int hashCode() {
        // Uses the same 31-based mix as the other privacy actions: each null string counts as 0,
        // and the action ID is added last.
        return (((((getPrivacyUrl() != null ? getPrivacyUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionRedeemSuccessDialogToNavPrivacy(actionId=" + getActionId() + "){privacyUrl=" + getPrivacyUrl() + ", title=" + getTitle() + "}";
    }
}
