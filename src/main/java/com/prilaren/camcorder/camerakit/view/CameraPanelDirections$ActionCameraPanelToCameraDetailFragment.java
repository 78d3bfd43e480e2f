/*
 * Navigation action from the camera panel to a detail screen, holding a required camera id and two
 * optional cause strings in a map keyed by argument name. The constructor enforces the id, and the
 * getters return whatever the map holds, which is null for an absent key. getArguments turns the
 * map into a Bundle and fills fixed defaults for the two cause keys. equals and hashCode use the
 * raw map values together with the action id, not those defaults.
 */
package com.prilaren.camcorder.camerakit.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraPanelDirections$ActionCameraPanelToCameraDetailFragment implements NavDirections {
    public final HashMap values;

    /**
     * A null id is rejected with IllegalArgumentException, so every instance built here holds a
     * non-null camera_id.
     */
    public CameraPanelDirections$ActionCameraPanelToCameraDetailFragment(String str) {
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
     * Returns null when p_cause was never put into the map; the default only appears in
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
        CameraPanelDirections$ActionCameraPanelToCameraDetailFragment cameraPanelDirections$ActionCameraPanelToCameraDetailFragment = (CameraPanelDirections$ActionCameraPanelToCameraDetailFragment) obj;
        // Each key is compared twice: first whether both maps hold it, then whether the values
        // match with null-safe equality.
        if (this.values.containsKey("camera_id") != cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.values.containsKey("camera_id")) {
            return false;
        }
        if (getCameraId() == null ? cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getCameraId() != null : !getCameraId().equals(cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getCameraId())) {
            return false;
        }
        if (this.values.containsKey("p_cause") != cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.values.containsKey("p_cause")) {
            return false;
        }
        if (getPCause() == null ? cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getPCause() != null : !getPCause().equals(cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getPCause())) {
            return false;
        }
        if (this.values.containsKey("p_cause_category") != cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.values.containsKey("p_cause_category")) {
            return false;
        }
        // Reversed condition: it is true when both category values are null or equal, which is the
        // only path that goes on to compare action ids.
        if (getPCauseCategory() == null ? cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getPCauseCategory() == null : getPCauseCategory().equals(cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getPCauseCategory())) {
            return getActionId() == cameraPanelDirections$ActionCameraPanelToCameraDetailFragment.getActionId();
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
            // An absent p_cause is written as a fixed default string, so the destination always
            // receives this key.
            bundle.putString("p_cause", "样图页_内购_会员");
        }
        if (this.values.containsKey("p_cause_category")) {
            bundle.putString("p_cause_category", (String) this.values.get("p_cause_category"));
        } else {
            // An absent category defaults to "pay".
            bundle.putString("p_cause_category", "pay");
        }
        return bundle;
    }

    public int hashCode() {
        // Folds the three values with multiplier 31 and adds the action id; for example, camera_id
        // "a" (hash 97) with no causes gives (((97+31)*31)*31)*31 = 3813248 plus the action id.
        return (getActionId() + (((((((getCameraId() != null ? getCameraId().hashCode() : 0) + 31) * 31) + (getPCause() != null ? getPCause().hashCode() : 0)) * 31) + (getPCauseCategory() != null ? getPCauseCategory().hashCode() : 0)) * 31));
    }

    public int getActionId() {
        return R.id.action_cameraPanel_to_cameraDetailFragment;
    }

    public String toString() {
        return "ActionCameraPanelToCameraDetailFragment(actionId=" + getActionId() + "){cameraId=" + getCameraId() + ", pCause=" + getPCause() + ", pCauseCategory=" + getPCauseCategory() + "}";
    }
}
