/*
 * Rebuilds the privacy destination's two required string arguments, privacy_url and title, from
 * the Bundle it was opened with. The constructor is private, so fromBundle is the only way to
 * create one. fromBundle returns an instance only when both keys exist and hold non-null strings,
 * and otherwise throws IllegalArgumentException. The getters, equals, hashCode and toString then
 * read the filled map.
 */
package com.prilaren.camcorder.setting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PrivacyFragmentArgs  implements NavArgs  {
    public final HashMap arguments = new HashMap();

    private PrivacyFragmentArgs() {
    }

    @NonNull
    public static PrivacyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrivacyFragmentArgs privacyFragmentArgs = new PrivacyFragmentArgs();
        // Sets the loader the Bundle uses when it unparcels its contents, before any value is
        // read.
        bundle.setClassLoader(PrivacyFragmentArgs.class.getClassLoader());
        // privacy_url is checked first, so a bundle holding only title fails with the missing
        // privacy_url message.
        if (bundle.containsKey("privacy_url")) {
            String string = bundle.getString("privacy_url");
            // getString also returns null when the key maps to null or to a non-String value, so
            // such a key fails here as a null value rather than as a missing one.
            if (string != null) {
                privacyFragmentArgs.arguments.put("privacy_url", string);
                if (bundle.containsKey("title")) {
                    String string2 = bundle.getString("title");
                    if (string2 != null) {
                        privacyFragmentArgs.arguments.put("title", string2);
                        return privacyFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"privacy_url\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"privacy_url\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getPrivacyUrl() {
        return (String) this.arguments.get("privacy_url");
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            PrivacyFragmentArgs privacyFragmentArgs = (PrivacyFragmentArgs) object;
            if (this.arguments.containsKey("privacy_url") != privacyFragmentArgs.arguments.containsKey("privacy_url")) {
                return false;
            }
            if (getPrivacyUrl() != null ? !getPrivacyUrl().equals(privacyFragmentArgs.getPrivacyUrl()) : privacyFragmentArgs.getPrivacyUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != privacyFragmentArgs.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null) {
                return getTitle().equals(privacyFragmentArgs.getTitle());
            }
            return privacyFragmentArgs.getTitle() == null;
        }
        return false;
    }

    public int hashCode() {
        // Unlike the direction classes, no action ID is mixed in; with both strings null the
        // result is 961.
        return (((getPrivacyUrl() != null ? getPrivacyUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public String toString() {
        return "PrivacyFragmentArgs{privacyUrl=" + getPrivacyUrl() + ", title=" + getTitle() + "}";
    }

}
