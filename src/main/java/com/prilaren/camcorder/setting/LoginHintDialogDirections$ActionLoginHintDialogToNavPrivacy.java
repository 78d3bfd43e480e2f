/*
 * Describes the navigation from the login hint dialog to the privacy destination, carrying a
 * privacy_url and a title string. The constructor fills the arguments map, and getArguments copies
 * it into the Bundle the navigation library hands to the destination. equals and hashCode compare
 * both arguments plus the action ID, so two instances built with the same strings are
 * interchangeable.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class LoginHintDialogDirections$ActionLoginHintDialogToNavPrivacy implements NavDirections {
    /**
     * Keyed by the Bundle argument names; the map is raw, so the getters cast each value back to
     * String.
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
     * str is stored as given, null included, so the privacy_url key is present after construction;
     * only title is rejected when null, with an IllegalArgumentException.
     */
    public LoginHintDialogDirections$ActionLoginHintDialogToNavPrivacy(String str, @NonNull String str2) {
        this.arguments = new HashMap();
        this.arguments.put("privacy_url", str);
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", str2);
    }

    @Override
    public int getActionId() {
        return R.id.action_loginHintDialog_to_nav_privacy;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // For an instance as the constructor left it, both keys exist and both strings are
        // written; a key removed from the public map is left out of the Bundle.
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
            LoginHintDialogDirections$ActionLoginHintDialogToNavPrivacy loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy = (LoginHintDialogDirections$ActionLoginHintDialogToNavPrivacy) object;
            // Key presence is compared before the values, so a missing key and a key mapped to
            // null are told apart.
            if (this.arguments.containsKey("privacy_url") != loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.arguments.containsKey("privacy_url")) {
                return false;
            }
            if (getPrivacyUrl() != null ? !getPrivacyUrl().equals(loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.getPrivacyUrl()) : loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.getPrivacyUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? getTitle().equals(loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.getTitle()) : loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.getTitle() == null) {
                return getActionId() == loginHintDialogDirections$ActionLoginHintDialogToNavPrivacy.getActionId();
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Seeds with 31 and multiplies by 31 per field; with both strings null this is 29791 plus
        // the action ID.
        return (((((getPrivacyUrl() != null ? getPrivacyUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionLoginHintDialogToNavPrivacy(actionId=" + getActionId() + "){privacyUrl=" + getPrivacyUrl() + ", title=" + getTitle() + "}";
    }
}
