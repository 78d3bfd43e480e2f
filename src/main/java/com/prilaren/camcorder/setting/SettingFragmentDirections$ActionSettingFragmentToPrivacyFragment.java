/*
 * Describes the navigation from the settings screen to the privacy fragment with two string
 * arguments, privacy_url and title. The constructor stores both in the map, and getArguments
 * copies whichever keys are present into a new Bundle for the destination. equals, hashCode and
 * toString read the same map, so instances built from equal strings compare and hash alike.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment implements NavDirections {
    /**
     * Maps argument names to values; the getters cast back to String, so only strings belong here.
     */
    public final HashMap arguments;

    @NonNull
    public String getPrivacyUrl() {
        return (String) arguments.get("privacy_url");
    }

    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    /**
     * str goes in unchecked, so even a null URL leaves the privacy_url key present; title must be
     * non-null, or an IllegalArgumentException is thrown before it is stored.
     */
    public SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment(String str, @NonNull String str2) {
        this.arguments = new HashMap();
        this.arguments.put("privacy_url", str);
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", str2);
    }

    @Override
    public int getActionId() {
        return R.id.action_settingFragment_to_privacyFragment;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present; a freshly constructed instance has both.
        if (this.arguments.containsKey("privacy_url")) {
            bundle.putString("privacy_url", (String) this.arguments.get("privacy_url"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment settingFragmentDirections$ActionSettingFragmentToPrivacyFragment = (SettingFragmentDirections$ActionSettingFragmentToPrivacyFragment) object;
            // A key held by only one side makes the two unequal, even if the other side's lookup
            // would also give null.
            if (this.arguments.containsKey("privacy_url") != settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.arguments.containsKey("privacy_url")) {
                return false;
            }
            if (getPrivacyUrl() != null ? !getPrivacyUrl().equals(settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.getPrivacyUrl()) : settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.getPrivacyUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? getTitle().equals(settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.getTitle()) : settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.getTitle() == null) {
                return getActionId() == settingFragmentDirections$ActionSettingFragmentToPrivacyFragment.getActionId();
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Example: url "a" (hash 97) and a null title give ((97 + 31) * 31 + 0) * 31 = 123008,
        // plus the action ID.
        return (((((getPrivacyUrl() != null ? getPrivacyUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionSettingFragmentToPrivacyFragment(actionId=" + getActionId() + "){privacyUrl=" + getPrivacyUrl() + ", title=" + getTitle() + "}";
    }

}
