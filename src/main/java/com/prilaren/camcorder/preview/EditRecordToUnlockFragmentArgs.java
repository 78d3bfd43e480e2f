/*
 * Reads the destination's arguments out of a Bundle and requires exactly one argument, a non-null
 * "camera_id" string. The private constructor means fromBundle is the only way to build an
 * instance. fromBundle checks the bundle and then stores the value in values. getCameraId, equals,
 * hashCode and toString all read the value back from that map by the same key.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditRecordToUnlockFragmentArgs implements NavArgs {
    /**
     * Argument name to value; fromBundle writes only "camera_id" into it.
     */
    public final HashMap values = new HashMap<>();

    private EditRecordToUnlockFragmentArgs() {
    }

    @NonNull
    public static EditRecordToUnlockFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditRecordToUnlockFragmentArgs __result = new EditRecordToUnlockFragmentArgs();
        // Makes the bundle use this class's loader for any parcelled values it holds, before any
        // key is read.
        bundle.setClassLoader(EditRecordToUnlockFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("camera_id")) {
            String cameraId;
            cameraId = bundle.getString("camera_id");
            // A key that is present but holds null is rejected just like a missing key, so an
            // instance built by fromBundle never returns null from getCameraId.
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
        EditRecordToUnlockFragmentArgs that = (EditRecordToUnlockFragmentArgs) object;
        // Key presence is compared first because getCameraId returns null both for an absent key
        // and for a stored null.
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
        // Seeds with 1 and multiplies by 31, so a null id gives 31 and an id with hash h gives 31
        // + h, matching equals, which compares only this value.
        result = 31 * result + (getCameraId() != null ? getCameraId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditRecordToUnlockFragmentArgs{"
                + "cameraId=" + getCameraId()
                + "}";
    }
}
