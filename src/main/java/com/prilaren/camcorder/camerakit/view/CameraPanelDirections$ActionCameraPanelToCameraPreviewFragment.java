/*
 * Navigation action from the camera panel to a preview screen. A non-null camera id is stored at
 * construction, and two cause strings may sit in the same map; they read back as null when absent.
 * getArguments copies the map into a Bundle and fills the cause keys with fixed defaults when they
 * are missing. equals, hashCode and toString look only at the stored values and the action id.
 */
package com.prilaren.camcorder.camerakit.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraPanelDirections$ActionCameraPanelToCameraPreviewFragment implements NavDirections {
    public final HashMap values;

    /**
     * Only a non-null id produces an instance; null throws IllegalArgumentException, so camera_id
     * is present from construction on.
     */
    public CameraPanelDirections$ActionCameraPanelToCameraPreviewFragment(String str) {
        this.values = new HashMap();
        if (str != null) {
            this.values.put("camera_id", str);
            return;
        }
        throw new IllegalArgumentException("Argument \"camera_id\" is marked as non-null but was passed a null value.");
    }

    public String getCameraId() {
        return (String) this.values.get("camera_id");
    }

    /**
     * Returns null when the key is absent; callers that need the default must go through
     * getArguments.
     */
    public String getPCause() {
        return (String) this.values.get("p_cause");
    }

    public String getPCauseCategory() {
        return (String) this.values.get("p_cause_category");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CameraPanelDirections$ActionCameraPanelToCameraPreviewFragment cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment = (CameraPanelDirections$ActionCameraPanelToCameraPreviewFragment) obj;
        // Presence of a key must match on both sides before its value is compared, so an absent
        // key and a key mapped to null are told apart.
        if (this.values.containsKey("camera_id") != cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.values.containsKey("camera_id")) {
            return false;
        }
        if (getCameraId() == null ? cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getCameraId() != null : !getCameraId().equals(cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getCameraId())) {
            return false;
        }
        if (this.values.containsKey("p_cause") != cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.values.containsKey("p_cause")) {
            return false;
        }
        if (getPCause() == null ? cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getPCause() != null : !getPCause().equals(cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getPCause())) {
            return false;
        }
        if (this.values.containsKey("p_cause_category") != cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.values.containsKey("p_cause_category")) {
            return false;
        }
        // Inverted test: when both categories are null or equal, the check falls through to the
        // action id comparison, and anything else returns false.
        if (getPCauseCategory() == null ? cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getPCauseCategory() == null : getPCauseCategory().equals(cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getPCauseCategory())) {
            return getActionId() == cameraPanelDirections$ActionCameraPanelToCameraPreviewFragment.getActionId();
        }
        return false;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("camera_id")) {
            bundle.putString("camera_id", (String) this.values.get("camera_id"));
        }
        if (this.values.containsKey("p_cause")) {
            bundle.putString("p_cause", (String) this.values.get("p_cause"));
        } else {
            // A missing p_cause becomes a fixed default string in the Bundle, while the map itself
            // stays unchanged.
            bundle.putString("p_cause", "样图页_内购_会员");
        }
        if (this.values.containsKey("p_cause_category")) {
            bundle.putString("p_cause_category", (String) this.values.get("p_cause_category"));
        } else {
            // A missing category becomes "pay" in the same way.
            bundle.putString("p_cause_category", "pay");
        }
        return bundle;
    }

    public int hashCode() {
        // Uses the same fold as the detail action: camera_id "ab" (hash 3105) alone gives
        // (((3105+31)*31)*31)*31 = 93424576 plus the action id.
        return (getActionId() + (((((((getCameraId() != null ? getCameraId().hashCode() : 0) + 31) * 31) + (getPCause() != null ? getPCause().hashCode() : 0)) * 31) + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0)) * 31));
    }

    public int getActionId() {
        return R.id.action_cameraPanel_to_cameraPreviewFragment;
    }

    public String toString() {
        return "ActionCameraPanelToCameraPreviewFragment(actionId=" + getActionId() + "){cameraId=" + getCameraId() + ", pCause=" + getPCause() + ", pCauseCategory=" + getPCauseCategory() + "}";
    }
}
