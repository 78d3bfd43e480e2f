/*
 * Rebuilds the failed no-login dialog's boolean argument, "check_twice", from a navigation Bundle
 * and returns it through getCheckTwice. The constructor is private, so only fromBundle creates
 * instances. fromBundle always stores the key, so equals, hashCode and toString, which read
 * through getCheckTwice, find a value.
 */
package com.prilaren.camcorder.dialog.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreFailedNoLoginDialogArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private RestoreFailedNoLoginDialogArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RestoreFailedNoLoginDialogArgs fromBundle(
            @NonNull Bundle bundle) {
        RestoreFailedNoLoginDialogArgs __result = new RestoreFailedNoLoginDialogArgs();
        // Sets the class loader the Bundle uses when it unparcels its values.
        bundle.setClassLoader(RestoreFailedNoLoginDialogArgs.class.getClassLoader());
        if (bundle.containsKey("check_twice")) {
            boolean checkTwice;
            checkTwice = bundle.getBoolean("check_twice");
            __result.arguments.put("check_twice", checkTwice);
        } else {
            // A missing key defaults to false. This is the same value the restore dialog's action
            // to this dialog writes when it has none, so both sides agree.
            __result.arguments.put("check_twice", false);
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
        RestoreFailedNoLoginDialogArgs that = (RestoreFailedNoLoginDialogArgs) object;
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
        return "RestoreFailedNoLoginDialogArgs{" +
                "checkTwice=" + getCheckTwice() +
                "}";
    }
}
