/*
 * Turns a Bundle into the arguments of the record-to-unlock destination, and insists on a non-null
 * "camera_id" string. The constructor is private, so fromBundle is the only way to create an
 * instance; it validates the value and then stores it in values. The getter and the equals,
 * hashCode and toString methods all read the value back out of that map.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RecordToUnlockFragmentArgs implements NavArgs {
    /**
     * Raw storage keyed by argument name; "camera_id" is the only key that is ever put into it.
     */
    public final HashMap values = new HashMap<>();

    private RecordToUnlockFragmentArgs() {
    }

    @NonNull
    public static RecordToUnlockFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RecordToUnlockFragmentArgs __result = new RecordToUnlockFragmentArgs();
        // The class loader is set before containsKey or getString, so any unparcelling uses this
        // class's loader.
        bundle.setClassLoader(RecordToUnlockFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("camera_id")) {
            String cameraId;
            cameraId = bundle.getString("camera_id");
            // A stored null fails in the same way as an absent key, so a non-null result from
            // getCameraId is guaranteed after fromBundle.
            if (cameraId == null) {
                throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("camera_id", cameraId);
        } else {
            throw new IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getCameraId() {
        return (String) values.get("camera_id");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;

        }
        if (object == null || getClass() != object.getClass()) {
            return false;

        }
        RecordToUnlockFragmentArgs that = (RecordToUnlockFragmentArgs) object;
        // Presence is checked separately because an absent key and a null value both make
        // getCameraId return null.
        if (values.containsKey("camera_id") != that.values.containsKey("camera_id")) {
            return false;
        }
        if (getCameraId() != null ? !getCameraId().equals(that.getCameraId()) : that.getCameraId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the camera id feeds the hash: a null id gives 31, and an id with hash h gives 31 +
        // h.
        result = 31 * result + (getCameraId() != null ? getCameraId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecordToUnlockFragmentArgs{"
                + "cameraId=" + getCameraId()
                + "}";
    }
}
