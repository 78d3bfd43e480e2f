/*
 * Parses navigation arguments from a Bundle: camera_id is required and non-null, while p_cause and
 * p_cause_category default to fixed strings when their keys are absent. The values live in one
 * HashMap read by the getters, and equals and hashCode agree by using the same three values.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditCameraDetailFragmentArgs implements NavArgs {

    /**
     * Raw, public map; the getters cast its values to String and return null for any key not
     * present.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Construction goes only through fromBundle, so the three keys are always filled.
     */
    private EditCameraDetailFragmentArgs() {
    }

    @NonNull
    public static EditCameraDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {

        EditCameraDetailFragmentArgs result = new EditCameraDetailFragmentArgs();

        bundle.setClassLoader(EditCameraDetailFragmentArgs.class.getClassLoader());

        String value;

        // A missing and a null camera_id are reported with two different messages, both as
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

        // containsKey decides between parsing and default, so a key mapped to null is an error,
        // not a request for the default.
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
            // Used whenever the Bundle has no p_cause_category key.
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

        EditCameraDetailFragmentArgs other = (EditCameraDetailFragmentArgs) obj;

        // Presence check before value check; for instances from fromBundle the presence checks
        // always agree, so only the values decide.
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

    @Override
    public final int hashCode() {

        final int prime;
        final int cameraIdHash;
        final int pCauseHash;

        prime = 31;

        // A null value contributes 0 to the fold.
        cameraIdHash = this.getCameraId() != null ? this.getCameraId().hashCode() : 0;

        pCauseHash = this.getPCause() != null ? this.getPCause().hashCode() : 0;

        // Fold with 31: hashes 1, 2 and 3 for the three values give ((31 + 1) * 31 + 2) * 31 + 3 =
        // 30817.
        if (this.getPCauseCategory() != null) {

            return ((prime + cameraIdHash) * prime + pCauseHash) * prime + this.getPCauseCategory().hashCode();
        } else {
            return ((prime + cameraIdHash) * prime + pCauseHash) * prime;
        }
    }

    @Override
    public final String toString() {
        // Lists the three values in getter order, with nulls printed as null.
        return "EditCameraDetailFragmentArgs" + "{" + "cameraId=" + this.getCameraId() + ", pCause=" + this.getPCause() + ", pCauseCategory=" + this.getPCauseCategory() + "}";
    }
}
