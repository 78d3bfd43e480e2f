/*
 * Reads the purchase dialog's navigation arguments from a Bundle and keeps them in a map, which
 * the getters, equals, hashCode and toString then read. The constructor is private, so fromBundle
 * is the only way to build one. cause is required and non-null, while cause_category is optional
 * and defaults to "pay".
 */
package com.prilaren.camcorder.purchase;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseDialogArgs implements NavArgs {
    /**
     * Raw, public and mutable, so values can change after fromBundle; equals and hashCode read it
     * live rather than from a snapshot.
     */
    public final HashMap arguments = new HashMap();

    private PurchaseDialogArgs() {
    }

    @NonNull
    public static PurchaseDialogArgs fromBundle(@NonNull Bundle bundle) {
        String causeCategory;
        PurchaseDialogArgs args = new PurchaseDialogArgs();
        // Sets the class loader so parcelled values in the bundle can be unpacked with this app's
        // classes.
        bundle.setClassLoader(PurchaseDialogArgs.class.getClassLoader());
        if (bundle.containsKey("cause")) {
            String cause = bundle.getString("cause");
            if (cause == null) {
                throw new IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("cause", cause);
        } else {
            throw new IllegalArgumentException("Required argument \"cause\" is missing and does not have an android:defaultValue");
        }
        // Unlike cause, an absent cause_category is not an error and falls back to "pay"; a key
        // that is present with a null value still throws.
        if (bundle.containsKey("cause_category")) {
            causeCategory = bundle.getString("cause_category");
            if (causeCategory == null) {
                throw new IllegalArgumentException("Argument \"cause_category\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("cause_category", causeCategory);
            }
        } else {
            args.arguments.put("cause_category", "pay");
        }
        return args;
    }

    public final String getCause() {
        return (String) this.arguments.get("cause");
    }

    public final String getCauseCategory() {
        return (String) this.arguments.get("cause_category");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PurchaseDialogArgs dialog = (PurchaseDialogArgs) obj;
        // fromBundle always stores both keys, so these containsKey checks only differ if the
        // public map was edited afterwards.
        if (this.arguments.containsKey("cause") != dialog.arguments.containsKey("cause")) {
            return false;
        }
        if (getCause() != null) {
            if (!getCause().equals(dialog.getCause())) {
                return false;
            }
        } else if (dialog.getCause() != null) {
            return false;
        }
        if (this.arguments.containsKey("cause_category") != dialog.arguments.containsKey("cause_category")) {
            return false;
        }
        if (getCauseCategory() == null ? dialog.getCauseCategory() == null : getCauseCategory().equals(dialog.getCauseCategory())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both parts use 0 for null: with both values null the hash is (0 + 31) * 31 + 0 = 961.
        return ((((getCause() == null ? 0 : getCause().hashCode()) + 31) * 31) + (getCauseCategory() == null ? 0 : getCauseCategory().hashCode()));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PurchaseDialogArgs{cause=");
        sb.append(getCause());
        sb.append(", causeCategory=");
        sb.append(getCauseCategory());
        sb.append("}");
        return sb.toString();
    }
}
