/*
 * Describes the navigation action from the camera preview to camera detail. It carries a required
 * camera_id and optional p_cause and p_cause_category in a string-keyed map. getArguments turns
 * the map into a Bundle and fills in defaults for the optional keys when they are absent. equals,
 * hashCode and toString read the raw map plus the constant action id. Because of this, an action
 * with p_cause unset is not equal to one whose p_cause was set to the default, even though both
 * produce the same Bundle.
 */
package com.prilaren.camcorder.preview;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment implements NavDirections {

    /**
     * Whether a key is present matters on its own. Values are never null, because the constructor
     * and both setters reject null, so an absent key is the only way a getter returns null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * camera_id is required and is stored before any setter can run.
     */
    public CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment(String cameraId) {

        if (cameraId == null) {
            throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
        }
        // p_cause and p_cause_category stay absent until set, so their getters return null.
        this.arguments.put("camera_id", cameraId);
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

    /**
     * Returns this, so the two setters can be chained on a new instance.
     */
    public final CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment setPCause(String pCause) {
        if (pCause == null) {
            throw new IllegalArgumentException("Argument \"p_cause\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("p_cause", pCause);
        return this;
    }

    public final CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment setPCauseCategory(String pCauseCategory) {
        if (pCauseCategory == null) {
            throw new IllegalArgumentException("Argument \"p_cause_category\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("p_cause_category", pCauseCategory);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || (this.getClass() != obj.getClass())) {
            return false;
        }

        CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment other = (CameraPreviewFragmentDirections$ActionCameraPreviewFragment2ToCameraDetailFragment) obj;

        // The presence checks come before the value checks, so an unset argument and a set one
        // compare unequal.
        if (this.arguments.containsKey("camera_id") != other.arguments.containsKey("camera_id")) {
            return false;
        }

        // A null-safe comparison. Two nulls count as equal, and a null on only one side does not.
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

            if (!this.getPCauseCategory().equals(other.getPCauseCategory())) {
                return false;
            }

        } else if (other.getPCauseCategory() != null) {
            return false;
        }

        // getActionId is final and returns a constant, so two instances of this class always pass
        // this last check.
        return this.getActionId() == other.getActionId();
    }

    @Override
    public final Bundle getArguments() {

        // A new Bundle is built on each call, so changing it does not affect the map.
        Bundle bundle = new Bundle();

        if (this.arguments.containsKey("camera_id")) {

            bundle.putString("camera_id", (String) this.arguments.get("camera_id"));

        }

        if (this.arguments.containsKey("p_cause")) {

            bundle.putString("p_cause", (String) this.arguments.get("p_cause"));

        } else {

            // This fixed default string is used when no p_cause was set.
            bundle.putString("p_cause", "\u6837\u56fe\u9875_\u5185\u8d2d_\u4f1a\u5458");

        }

        if (this.arguments.containsKey("p_cause_category")) {

            bundle.putString("p_cause_category", (String) this.arguments.get("p_cause_category"));

        } else {

            // p_cause_category defaults to "pay" when unset.
            bundle.putString("p_cause_category", "pay");
        }

        return bundle;
    }

    @Override
    public final int hashCode() {

        // This uses the standard 31-multiplier hash over camera_id, p_cause, p_cause_category and
        // the action id, with 0 for a null value. Int overflow wraps silently.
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

        // For example, with camera hash h and both optional arguments unset, the result is ((31 +
        // h) * 31 * 31) * 31 + actionId.
        value = this.getPCauseCategory();
        if (value != null) {
            return ((((((prime + cameraIdHash) * prime + pCauseHash) * prime + value.hashCode()) * prime + this.getActionId())));
        } else {
            return ((((((prime + cameraIdHash) * prime + pCauseHash) * prime + 0)) * prime  + this.getActionId()));
        }
    }

    @Override
    public final String toString() {

        // Unset optional arguments print as null, not as the defaults that getArguments supplies.
        return "ActionCameraPreviewFragment2ToCameraDetailFragment(actionId=" + this.getActionId() + "){" + "cameraId=" + this.getCameraId() + ", pCause=" + this.getPCause() + ", pCauseCategory=" + this.getPCauseCategory() + "}";

    }

    @Override
    public final int getActionId() {
        return R.id.action_cameraPreviewFragment2_to_cameraDetailFragment;
    }
}
