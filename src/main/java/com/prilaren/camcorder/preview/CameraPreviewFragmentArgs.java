/*
 * Reads three navigation arguments from a Bundle and exposes them through getters backed by one
 * HashMap. fromBundle requires a non-null camera_id and fills p_cause and p_cause_category with
 * fixed defaults when their keys are missing, following the same rules as
 * CameraDetailFragmentArgs. equals, hashCode and toString all work from the three getter values.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraPreviewFragmentArgs implements NavArgs {

    /**
     * Keyed by the argument names used in the Bundle; values are untyped, so each getter casts to
     * String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Hidden so that every instance passes through the checks in fromBundle.
     */
    private CameraPreviewFragmentArgs() {
    }

    @NonNull
    public static CameraPreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {

        CameraPreviewFragmentArgs result = new CameraPreviewFragmentArgs();

        // Sets the loader the Bundle uses to unparcel values, before any of them is read.
        bundle.setClassLoader(CameraPreviewFragmentArgs.class.getClassLoader());

        String value;

        // Required: without the key, or with a null under it, parsing stops with
        // IllegalArgumentException and no instance is returned.
        if (!bundle.containsKey("camera_id")) {
            throw new IllegalArgumentException("Required argument \"camera_id\" is missing and does not have an android:defaultValue");
        } else {

            if ((value = bundle.getString("camera_id")) == null) {
                throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("camera_id", value);
            }
        }

        // Optional only as an absent key: an explicit null is rejected rather than replaced by the
        // default below.
        if (bundle.containsKey("p_cause")) {
            if ((value = bundle.getString("p_cause")) == null) {
                throw new IllegalArgumentException("Argument \"p_cause\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("p_cause", value);
            }
        } else {
            result.arguments.put("p_cause", "\u6837\u56fe\u9875_\u5185\u8d2d_\u4f1a\u5458");
        }

        if (bundle.containsKey("p_cause_category")) {
            if ((value = bundle.getString("p_cause_category")) == null) {
                throw new IllegalArgumentException("Argument \"p_cause_category\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("p_cause_category", value);
            }
        } else {

            // Default category when the key is absent.
            result.arguments.put("p_cause_category", "pay");
        }

        return result;
    }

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

        CameraPreviewFragmentArgs other = (CameraPreviewFragmentArgs) obj;

        // An instance whose map lacks a key never equals one that has it, even if both getters
        // would return null.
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
     * Same 31-based fold as CameraDetailFragmentArgs; with only p_cause_category null the result
     * is ((31 + h(cameraId)) * 31 + h(pCause)) * 31.
     */
    @Override
    public final int hashCode() {

        final int prime;
        final int cameraIdHash;
        final int pCauseHash;

        prime = 31;

        String value = this.getCameraId();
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
        // Prints the three getter values, so a null shows as the text null.
        return "CameraPreviewFragmentArgs" + "{" + "cameraId=" + this.getCameraId() + ", pCause=" + this.getPCause() + ", pCauseCategory=" + this.getPCauseCategory() + "}";
    }
}
