/*
 * Holds a record-success counter and per-camera flags in a PreferenceStore whose getPrefName
 * returns "pop_data". INSTANCE, instance and preferenceStore are one object.
 */
package com.prilaren.camcorder.data;

import com.google.common.primitives.h_2;

public final class PopDataStore extends PreferenceStore {
    public static final PopDataStore INSTANCE = new PopDataStore();
    public static final PopDataStore instance = INSTANCE, preferenceStore = INSTANCE;

    @Override // com.prilaren.camcorder.data.PreferenceStore
    public final String getPrefName() {
        return "pop_data";
    }

    public final int getRecordSuccess() {
        // Returns the int stored under "record_success", or 0 when it is unset.
        return getInt2("record_success");
    }

    public final boolean hasGotoDemo(String cameraId) {
        h_2.g(cameraId, "cameraId");
        // The camera id is appended to the prefix with no separator; for example, cameraId "c7"
        // gives the key "has_goto_democ7". Flags never stored read as false.
        return getBoolean2("has_goto_demo".concat(cameraId), false);
    }

    public final boolean hasPlayCameraPreview(String cameraId) {
        h_2.g(cameraId, "cameraId");
        return getBoolean2("has_play_camera_preview".concat(cameraId), false);
    }

    public final void markCameraUsed(String cameraId) {
        h_2.g(cameraId, "cameraId");
        // Only ever writes true; nothing in this class clears these "has_used_camera" keys or
        // reads them back.
        putBoolean("has_used_camera".concat(cameraId), true);
    }
}
