/*
 * Describes the navigation action from the camera update dialog to the camera preview screen. It
 * carries a required camera id plus two optional cause strings, all kept in one untyped map. The
 * constructor and setters refuse null, and the setters return this so calls can chain.
 * getArguments copies the map into a Bundle, substituting defaults for cause keys that were never
 * set. Equality, hashing and the string form are all derived from that same map, so instances
 * match only on identical keys and values.
 */
package com.prilaren.camcorder.update;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment implements NavDirections {
    /**
     * Arguments are keyed by name with no type checks on write. Each getter casts to String, so a
     * wrongly typed entry put here directly surfaces only when it is read.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment(String cameraId) {
        // A null camera id throws IllegalArgumentException here, so every constructed instance
        // holds a non-null String under camera_id.
        if (cameraId == null) {
            throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("camera_id", cameraId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("camera_id")) {
            String cameraId = (String) arguments.get("camera_id");
            __result.putString("camera_id", cameraId);
        }
        if (arguments.containsKey("p_cause")) {
            String pCause = (String) arguments.get("p_cause");
            __result.putString("p_cause", pCause);
        } else {
            // This fallback reaches the Bundle only. The map keeps no p_cause entry, so getPCause
            // returns null for an instance that never called setPCause.
            __result.putString("p_cause", "样图页_内购_会员");
        }
        if (arguments.containsKey("p_cause_category")) {
            String pCauseCategory = (String) arguments.get("p_cause_category");
            __result.putString("p_cause_category", pCauseCategory);
        } else {
            __result.putString("p_cause_category", "pay");
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_cameraUpdateDialog_to_cameraPreviewFragment;
    }

    @SuppressWarnings("unchecked")
    public final String getCameraId() {
        return (String) arguments.get("camera_id");
    }

    @SuppressWarnings("unchecked")
    public final String getPCause() {
        return (String) arguments.get("p_cause");
    }

    @SuppressWarnings("unchecked")
    public final String getPCauseCategory() {
        return (String) arguments.get("p_cause_category");
    }

    public final CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment setPCause(String pCause) {
        if (pCause == null) {
            throw new IllegalArgumentException("Argument \"p_cause\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("p_cause", pCause);
        return this;
    }

    public final CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment setPCauseCategory(String pCauseCategory) {
        if (pCauseCategory == null) {
            throw new IllegalArgumentException("Argument \"p_cause_category\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("p_cause_category", pCauseCategory);
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment that = (CameraUpdateDialogDirections$ActionCameraUpdateDialogToCameraPreviewFragment) object;
        // Presence of each key is checked before its value. Setting p_cause explicitly to the
        // fallback string therefore makes an instance unequal to one that relies on the fallback,
        // although both build the same Bundle.
        if (arguments.containsKey("camera_id") != that.arguments.containsKey("camera_id")) {
            return false;
        }
        if (getCameraId() != null ? !getCameraId().equals(that.getCameraId()) : that.getCameraId() != null) {
            return false;
        }
        if (arguments.containsKey("p_cause") != that.arguments.containsKey("p_cause")) {
            return false;
        }
        if (getPCause() != null ? !getPCause().equals(that.getPCause()) : that.getPCause() != null) {
            return false;
        }
        if (arguments.containsKey("p_cause_category") != that.arguments.containsKey("p_cause_category")) {
            return false;
        }
        if (getPCauseCategory() != null ? !getPCauseCategory().equals(that.getPCauseCategory()) : that.getPCauseCategory() != null) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Starting from 1, each term multiplies the running result by 31 before adding the next
        // hash, so order matters: swapping the pCause and pCauseCategory values gives a different
        // result.
        result = 31 * result + (getCameraId() != null ? getCameraId().hashCode() : 0);
        result = 31 * result + (getPCause() != null ? getPCause().hashCode() : 0);
        result = 31 * result + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCameraUpdateDialogToCameraPreviewFragment(actionId=" + getActionId() + "){"
                + "cameraId=" + getCameraId()
                + ", pCause=" + getPCause()
                + ", pCauseCategory=" + getPCauseCategory()
                + "}";
    }
}
