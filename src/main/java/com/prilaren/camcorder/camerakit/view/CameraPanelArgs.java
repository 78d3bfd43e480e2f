/*
 * Navigation arguments for the camera panel, carrying one boolean flag in a map keyed by its
 * argument name. The only constructor is private, and fromBundle always stores the flag, so the
 * getter, equals, hashCode and toString read it without a missing-key check.
 */
package com.prilaren.camcorder.camerakit.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraPanelArgs implements NavArgs {
    public final HashMap values = new HashMap();

    private CameraPanelArgs() {
    }

    @NonNull
    public static CameraPanelArgs fromBundle(@NonNull Bundle bundle) {
        CameraPanelArgs cameraPanelArgs = new CameraPanelArgs();
        // The class loader is set before any read so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(CameraPanelArgs.class.getClassLoader());
        if (bundle.containsKey("auto_open_frame_panel")) {
            cameraPanelArgs.values.put("auto_open_frame_panel", Boolean.valueOf(bundle.getBoolean("auto_open_frame_panel")));
        } else {
            // A missing key falls back to false instead of leaving the map entry absent.
            cameraPanelArgs.values.put("auto_open_frame_panel", Boolean.valueOf(false));
        }
        return cameraPanelArgs;
    }

    public boolean getAutoOpenFramePanel() {
        return ((Boolean) this.values.get("auto_open_frame_panel")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CameraPanelArgs cameraPanelArgs = (CameraPanelArgs) obj;
        return this.values.containsKey("auto_open_frame_panel") == cameraPanelArgs.values.containsKey("auto_open_frame_panel") && getAutoOpenFramePanel() == cameraPanelArgs.getAutoOpenFramePanel();
    }

    public int hashCode() {
        // Only two results occur: 31 when the flag is false and 32 when it is true.
        return (getAutoOpenFramePanel() ? 1 : 0) + 31;
    }

    public String toString() {
        return "CameraPanelArgs{autoOpenFramePanel=" + getAutoOpenFramePanel() + "}";
    }
}
