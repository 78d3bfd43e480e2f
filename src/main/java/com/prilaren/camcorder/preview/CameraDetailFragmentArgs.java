/*
 * Parses and holds the three navigation arguments camera_id, p_cause and p_cause_category, read
 * from a Bundle by fromBundle into one HashMap that the getters read back. camera_id must be
 * present and non-null; the other two fall back to fixed strings when their keys are absent.
 * equals and hashCode both use the same three values, so equal instances hash alike.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraDetailFragmentArgs implements NavArgs {

    /**
     * Raw map keyed by argument name; it is public, so code outside this class can change what the
     * getters, equals and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from fromBundle.
     */
    private CameraDetailFragmentArgs() {
    }

    /**
     * Each key is checked with containsKey before getString, so a key that is present with a null
     * value throws instead of taking the default.
     */
    @NonNull
    public static CameraDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {

        CameraDetailFragmentArgs result = new CameraDetailFragmentArgs();

        // Makes the Bundle use this class's loader when it unparcels its values.
        bundle.setClassLoader(CameraDetailFragmentArgs.class.getClassLoader());

        String value;

        // camera_id has no default: a missing key and a null value both throw
        // IllegalArgumentException.
        if (!bundle.containsKey("camera_id")) {
            throw new IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue");
        } else {
            if ((value = bundle.getString("camera_id")) == null) {
                throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("camera_id", value);
            }
        }

        if (bundle.containsKey("p_cause")) {
            if ((value = bundle.getString("p_cause")) == null) {
                throw new IllegalArgumentException("Argument \"p_cause\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("p_cause", value);
            }
        } else {
            // Fixed default used only when the p_cause key is absent; a present but null p_cause
            // still throws above.
            result.arguments.put("p_cause", "\u6837\u56fe\u9875_\u5185\u8d2d_\u4f1a\u5458");
        }

        if (bundle.containsKey("p_cause_category")) {
            if ((value = bundle.getString("p_cause_category")) == null) {
                throw new IllegalArgumentException("Argument \"p_cause_category\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("p_cause_category", value);
            }
        } else {
            result.arguments.put("p_cause_category", "pay");
        }
        return result;
    }

    /**
     * Cast from the raw map; after fromBundle all three keys hold non-null strings.
     */
    @SuppressWarnings("unchecked")
    public final String getCameraId() {
        return (String) this.arguments.get("camera_id");
    }

    @SuppressWarnings("unchecked")
    public final String getPCause() {
        return (String) this.arguments.get("p_cause");
    }

    @SuppressWarnings("unchecked")
    public final String getPCauseCategory() {
        return (String) this.arguments.get("p_cause_category");
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || (this.getClass() != obj.getClass())) {
            return false;
        }

        CameraDetailFragmentArgs other = (CameraDetailFragmentArgs) obj;

        // Key presence is compared first, then the values, with two nulls counted as equal; the
        // same pair of checks repeats for each argument.
        if (this.arguments.containsKey("camera_id") != other.arguments.containsKey("camera_id")) {
            return false;
        }

        if (this.getCameraId() != null) {
            if (!this.getCameraId().equals(other.getCameraId())) {
                return false;
            }
        } else if (other.getCameraId() != null) {
            return false;
        }

        if (this.arguments.containsKey("p_cause") != other.arguments.containsKey("p_cause")) {
            return false;
        }

        if (this.getPCause() != null) {
            if (!this.getPCause().equals(other.getPCause())) {
                return false;
            }
        } else if (other.getPCause() != null) {
            return false;
        }

        if (this.arguments.containsKey("p_cause_category") != other.arguments.containsKey("p_cause_category")) {
            return false;
        }

        if (this.getPCauseCategory() != null) {
            return this.getPCauseCategory().equals(other.getPCauseCategory());
        } else return other.getPCauseCategory() == null;
    }

    /**
     * Folds the three hashes with multiplier 31, a null counting as 0 and int arithmetic wrapping
     * on overflow: with all three null the result is ((31 + 0) * 31 + 0) * 31 = 29791.
     */
    @Override
    public final int hashCode() {

        final int prime;
        final int cameraIdHash;
        final int pCauseHash;

        prime = 31;

        String value;
        value = this.getCameraId();
        if (value != null) {
            cameraIdHash = value.hashCode();
        } else {
            cameraIdHash = 0;
        }

        value = this.getPCause();

        if (value != null) {
            pCauseHash = value.hashCode();
        } else {
            pCauseHash = 0;
        }

        value = this.getPCauseCategory();

        if (value != null) {
            return ((prime + cameraIdHash) * prime + pCauseHash) * prime + value.hashCode();
        } else {
            return ((prime + cameraIdHash) * prime + pCauseHash) * prime;
        }
    }

    @Override
    public final String toString() {
        return "CameraDetailFragmentArgs{"
                + "cameraId=" + this.getCameraId()
                + ", pCause=" + this.getPCause()
                + ", pCauseCategory=" + this.getPCauseCategory()
                + "}";
    }
}
