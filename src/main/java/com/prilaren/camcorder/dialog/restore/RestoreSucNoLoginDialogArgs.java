/*
 * Rebuilds the success no-login dialog's boolean argument, "check_twice", from a navigation Bundle
 * and returns it through getCheckTwice. The constructor is private, so fromBundle is the only
 * factory. fromBundle always stores the key, so equals, hashCode and toString always read a value.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreSucNoLoginDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private RestoreSucNoLoginDialogArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestoreSucNoLoginDialogArgs fromBundle(
            @NonNull Bundle bundle) {
        RestoreSucNoLoginDialogArgs __result = new RestoreSucNoLoginDialogArgs();
        // Sets the class loader the Bundle uses when it unparcels its values.
        bundle.setClassLoader(RestoreSucNoLoginDialogArgs.class.getClassLoader());
        if (bundle.containsKey("check_twice")) {
            boolean checkTwice;
            checkTwice = bundle.getBoolean("check_twice");
            __result.arguments.put("check_twice", checkTwice);
        } else {
            // Unlike RestoreFailedNoLoginDialogArgs, a missing key defaults to true here. So
            // checkTwice is false only when the bundle explicitly says false.
            __result.arguments.put("check_twice", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean getCheckTwice() {
        return (boolean) arguments.get("check_twice");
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
        RestoreSucNoLoginDialogArgs that = (RestoreSucNoLoginDialogArgs) object;
        if (arguments.containsKey("check_twice") != that.arguments.containsKey("check_twice")) {
            return false;
        }
        return getCheckTwice() == that.getCheckTwice();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        // False hashes to 31 and true hashes to 32.
        return 31 + (getCheckTwice() ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RestoreSucNoLoginDialogArgs{" +
                "checkTwice=" + getCheckTwice() +
                "}";
    }
}
