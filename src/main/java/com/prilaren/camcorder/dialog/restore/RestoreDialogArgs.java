/*
 * Rebuilds the restore dialog's single boolean argument, "is_auto", from a navigation Bundle and
 * exposes it through getIsAuto. The constructor is private, so fromBundle is the only way to get
 * an instance. fromBundle always stores the key, defaulting to false, so equals, hashCode and
 * toString, which all read through getIsAuto, always find a value.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private RestoreDialogArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestoreDialogArgs fromBundle(@NonNull Bundle bundle) {
        RestoreDialogArgs __result = new RestoreDialogArgs();
        // Sets the class loader the Bundle uses when it unparcels its values.
        bundle.setClassLoader(RestoreDialogArgs.class.getClassLoader());
        if (bundle.containsKey("is_auto")) {
            boolean isAuto;
            isAuto = bundle.getBoolean("is_auto");
            __result.arguments.put("is_auto", isAuto);
        } else {
            // A bundle without "is_auto" gives args equal to one carrying is_auto=false.
            __result.arguments.put("is_auto", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean getIsAuto() {
        return (boolean) arguments.get("is_auto");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RestoreDialogArgs that = (RestoreDialogArgs) object;
        if (arguments.containsKey("is_auto") != that.arguments.containsKey("is_auto")) {
            return false;
        }
        return getIsAuto() == that.getIsAuto();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        // False hashes to 31 and true hashes to 32.
        return 31 + (getIsAuto() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RestoreDialogArgs{" +
                "isAuto=" + getIsAuto() +
                "}";
    }
}
