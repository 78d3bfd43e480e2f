/*
 * Carries a single camera_id navigation argument parsed from a Bundle by fromBundle, which throws
 * IllegalArgumentException when the key is missing or its value is null. equals, hashCode and
 * toString all use that one value.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraUnlockedFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    /**
     * Only fromBundle creates instances, so camera_id is always set to a non-null string.
     */
    private CameraUnlockedFragmentArgs() {
    }

    @NonNull
    public static CameraUnlockedFragmentArgs fromBundle(@NonNull Bundle bundle) {

        CameraUnlockedFragmentArgs result = new CameraUnlockedFragmentArgs();

        // Makes the Bundle unparcel its values with this class's loader.
        bundle.setClassLoader(CameraUnlockedFragmentArgs.class.getClassLoader());

        String value;

        if (!bundle.containsKey("camera_id")) {
            throw new IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue");
        } else {

            if ((value = bundle.getString("camera_id")) == null) {
                throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("camera_id", value);
            }
        }

        return result;
    }

    @SuppressWarnings("unchecked")
    public final String getCameraId() {
        return (String) this.arguments.get("camera_id");
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || (this.getClass() != obj.getClass())) {
            return false;
        }

        CameraUnlockedFragmentArgs other = (CameraUnlockedFragmentArgs) obj;

        // With camera_id always set by fromBundle, this reduces to comparing the two strings.
        if (this.arguments.containsKey("camera_id") != other.arguments.containsKey("camera_id")) {
            return false;
        }

        if (this.getCameraId() != null) {

            return this.getCameraId().equals(other.getCameraId());

        } else return other.getCameraId() == null;
    }

    @Override
    public final int hashCode() {

        // 31 plus the hash of camera_id, or just 31 if it is null.
        return 31 + (this.getCameraId() != null ? this.getCameraId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CameraUnlockedFragmentArgs" + "{" + "cameraId=" + this.getCameraId() + "}";
    }
}
