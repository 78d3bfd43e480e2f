/*
 * Navigation action from the camera panel to a record-to-unlock screen, carrying only a required
 * camera id. equals, hashCode, toString and getArguments all read the single camera_id entry
 * stored by the constructor, and the Bundle gets no defaults.
 */
package com.prilaren.camcorder.camerakit.view;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class CameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment implements NavDirections {
    public final HashMap values;

    /**
     * Null is rejected with IllegalArgumentException, so a constructed instance always has a
     * camera_id.
     */
    public CameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment(String str) {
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment cameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment = (CameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment) obj;
        if (this.values.containsKey("camera_id") != cameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment.values.containsKey("camera_id")) {
            return false;
        }
        // When both ids are null or equal, the action ids decide; any other case is unequal.
        if (getCameraId() == null ? cameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment.getCameraId() == null : getCameraId().equals(cameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment.getCameraId())) {
            return getActionId() == cameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment.getActionId();
        }
        return false;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The id is copied only when present; this key has no fallback value.
        if (this.values.containsKey("camera_id")) {
            bundle.putString("camera_id", (String) this.values.get("camera_id"));
        }
        return bundle;
    }

    public int hashCode() {
        // Example: camera_id "a" (hash 97) gives (97+31)*31 = 3968 plus the action id, and a null
        // id gives 961 plus the action id.
        return (getActionId() + (((getCameraId() != null ? getCameraId().hashCode() : 0) + 31) * 31));
    }

    public int getActionId() {
        return R.id.action_cameraPanel_to_recordToUnlockFragment;
    }

    public String toString() {
        return "ActionCameraPanelToRecordToUnlockFragment(actionId=" + getActionId() + "){cameraId=" + getCameraId() + "}";
    }
}
