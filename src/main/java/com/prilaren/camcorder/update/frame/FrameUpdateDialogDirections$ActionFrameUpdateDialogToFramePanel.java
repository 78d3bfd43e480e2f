/*
 * A navigation action from the frame update dialog to the frame panel, carrying one optional
 * boolean, auto_open_frame_panel. Arguments live in argumentMap. getArguments copies them into a
 * Bundle, and getAutoOpenFramePanel reads the same key; both use true when the key is absent.
 * equals, hashCode and toString all go through the getter and getActionId, so they work on the
 * effective value rather than the raw map.
 */
package com.prilaren.camcorder.update.frame;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.changpeng.oldreel.dv.R;

import java.util.HashMap;

public class FrameUpdateDialogDirections$ActionFrameUpdateDialogToFramePanel implements NavDirections {
    /**
     * Starts empty and no method here writes to it, so the default of true applies unless the map
     * is filled from outside.
     */
    public final HashMap argumentMap = new HashMap();

    public FrameUpdateDialogDirections$ActionFrameUpdateDialogToFramePanel() {
    }

    @Override
    public final int getActionId() {
        return R.id.action_frameUpdateDialog_to_framePanel;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentMap.containsKey("auto_open_frame_panel")) {
            Boolean autoOpenFramePanel = (Boolean) this.argumentMap.get("auto_open_frame_panel");
             __result.putBoolean("auto_open_frame_panel", autoOpenFramePanel.booleanValue());
        } else {
             __result.putBoolean("auto_open_frame_panel", true);
        }
        return __result;
    }

    public final boolean getAutoOpenFramePanel() {
        Boolean autoOpenFramePanel = (Boolean) this.argumentMap.get("auto_open_frame_panel");
        return autoOpenFramePanel == null ? true : autoOpenFramePanel.booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            FrameUpdateDialogDirections$ActionFrameUpdateDialogToFramePanel that = (FrameUpdateDialogDirections$ActionFrameUpdateDialogToFramePanel) object;
            // Two actions differ when only one has the key set, even if both resolve to true.
            if (this.argumentMap.containsKey("auto_open_frame_panel") != that.argumentMap.containsKey("auto_open_frame_panel")) {
                return false;
            }
            if (getAutoOpenFramePanel() != that.getAutoOpenFramePanel()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 1 * 31;
        // With the default of true this is (31 + 1) * 31 + actionId = 992 + actionId.
        return ((result + (getAutoOpenFramePanel() ? 1 : 0)) * 31) + getActionId();
    }

    @Override
    public final String toString() {
        return "ActionFrameUpdateDialogToFramePanel(actionId=" + getActionId() + "){autoOpenFramePanel=" + getAutoOpenFramePanel() + "}";
    }
}
