/*
 * Navigation directions for the action R.id.action_privacyPolicyConfirmDialog_to_nav_privacy,
 * holding a privacy URL and a title as strings in a HashMap under privacy_url and title. The
 * constructor fills both keys and refuses null, and the getters cast the stored values back to
 * String. getArguments turns the map into a Bundle for NavDirections, and equality, hashing and
 * the text form are derived from those two values and the fixed action id.
 */
package com.prilaren.camcorder.dialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class PrivacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy implements NavDirections {
    /**
     * Public and mutable, so entries can be removed or replaced after construction; getArguments
     * and equals therefore test containsKey instead of assuming both keys exist.
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final int getActionId() {
        return R.id.action_privacyPolicyConfirmDialog_to_nav_privacy;
    }

    public PrivacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy(final String privacyUrl, final String title) {
        // A null argument throws IllegalArgumentException before the next step runs, so any
        // instance the constructor returns has both keys set to non-null strings.
        if (privacyUrl == null) {
            throw new IllegalArgumentException("Argument \"privacy_url\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("privacy_url", privacyUrl);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
    }

    public final String getPrivacyUrl() {
        return (String)this.arguments.get("privacy_url");
    }

    public final String getTitle() {
        return (String)this.arguments.get("title");
    }

    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // Copies only the keys that are present; a key removed from the map is left out of the
        // Bundle rather than stored as null.
        if (this.arguments.containsKey("privacy_url")) {
            bundle.putString("privacy_url", (String)this.arguments.get("privacy_url"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String)this.arguments.get("title"));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Null values count as 0 and each step multiplies by 31. With both values null, (0 + 31) *
        // 31 = 961, and (961 + 0) * 31 = 29791, plus the action id. Int overflow wraps.
        int n2 = ((getPrivacyUrl() != null) ? getPrivacyUrl().hashCode() : 0) + 31;
        final int n3 = n2 * 31;
        int hashCode;
        if (getTitle() != null) {
            hashCode = getTitle().hashCode();
        }
        else {
            hashCode = 0;
        }
        return this.getActionId() + (n3 + hashCode) * 31;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        PrivacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy = (PrivacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy)o;
        // Key presence is compared first, then values with null matching only null, so a removed
        // key never equals a key holding null.
        if (this.arguments.containsKey("privacy_url") != privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.arguments.containsKey("privacy_url")) {
            return false;
        }
        if (this.getPrivacyUrl() != null) {
            if (!this.getPrivacyUrl().equals(privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.getPrivacyUrl())) {
                return false;
            }
        }
        else if (privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.getPrivacyUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.arguments.containsKey("title")) {
            return false;
        }
        if (this.getTitle() != null) {
            if (!this.getTitle().equals(privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.getTitle())) {
                return false;
            }
        }
        else if (privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.getTitle() != null) {
            return false;
        }
        return this.getActionId() == privacyPolicyConfirmDialogDirections$ActionPrivacyPolicyConfirmDialogToNavPrivacy.getActionId();
    }

    @Override
    public final String toString() {
        return "ActionPrivacyPolicyConfirmDialogToNavPrivacy(actionId=" + this.getActionId() + "){privacyUrl=" + this.getPrivacyUrl() + ", title=" + this.getTitle() + "}";
    }
}
