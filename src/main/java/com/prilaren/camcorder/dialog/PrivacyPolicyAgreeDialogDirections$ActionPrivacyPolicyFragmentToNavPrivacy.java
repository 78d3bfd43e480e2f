/*
 * Navigation directions for the action R.id.action_privacyPolicyFragment_to_nav_privacy, carrying
 * two string arguments, privacy_url and title, kept in a HashMap. The constructor stores both and
 * rejects null, and the getters read the map by key. getArguments copies whatever is present into
 * a Bundle for NavDirections, and equals, hashCode and toString all use the same two values plus
 * the action id.
 */
package com.prilaren.camcorder.dialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class PrivacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy implements NavDirections {
    /**
     * Keys are the argument names. The map is public and mutable, so the code below checks
     * containsKey rather than assuming both entries exist.
     */
    public final HashMap arguments = new HashMap();

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_privacyPolicyFragment_to_nav_privacy;
    }

    public PrivacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy(final String privacyUrl, final String title) {
        // Each value is checked just before it is stored, and a null throws
        // IllegalArgumentException, so a freshly built instance always holds both keys with
        // non-null strings.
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
        // Absent keys are skipped, so the Bundle holds a key only if the map does, and each value
        // is written as a string.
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
        // Uses 0 for a null value and a factor of 31 at each step. For example, url "a" (hash 97)
        // and title "b" (hash 98) give (97 + 31) * 31 = 3968, then (3968 + 98) * 31 = 126046, plus
        // the action id. Int overflow wraps silently.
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
        PrivacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy = (PrivacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy)o;
        // Presence of each key must match before the values are compared, so a missing key is not
        // equal to a key mapped to null.
        if (this.arguments.containsKey("privacy_url") != privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.arguments.containsKey("privacy_url")) {
            return false;
        }
        if (this.getPrivacyUrl() != null) {
            if (!this.getPrivacyUrl().equals(privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.getPrivacyUrl())) {
                return false;
            }
        }
        else if (privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.getPrivacyUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("title") != privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.arguments.containsKey("title")) {
            return false;
        }
        if (this.getTitle() != null) {
            if (!this.getTitle().equals(privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.getTitle())) {
                return false;
            }
        }
        else if (privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.getTitle() != null) {
            return false;
        }
        return this.getActionId() == privacyPolicyAgreeDialogDirections$ActionPrivacyPolicyFragmentToNavPrivacy.getActionId();
    }

    @Override
    public final String toString() {
        return "ActionPrivacyPolicyFragmentToNavPrivacy(actionId=" + this.getActionId() + "){privacyUrl=" + this.getPrivacyUrl() + ", title=" + this.getTitle() + "}";
    }
}
