/*
 * Keeps app-wide settings in a PreferenceStore whose getPrefName returns "app_data". These are the
 * last chosen camera id, a launch counter, the auto-save and assist-line switches, the
 * personalized-ads switch and per-permission shown flags. There is one instance, reachable as
 * INSTANCE, through its aliases or through Companion.getInstance(), and the static setters write
 * through that instance. Reads go through the base class's getString2, getInt2 and getBoolean2,
 * and this class caches nothing itself.
 */
package com.prilaren.camcorder.data;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.AnalogCamera;

public final class AppDataStore extends PreferenceStore {
    /**
     * In-memory flags only; no method in this class reads them from the preferences or writes them
     * there.
     */
    public static boolean isFirstLaunch;
    public static boolean isLaunchedOnce;
    public static final AppDataStore INSTANCE = new AppDataStore();
    public static final AppDataStore instance = INSTANCE;
    public static final AppDataStore preferenceStore = INSTANCE, settings = INSTANCE, store = INSTANCE;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AppDataStore getInstance() {
            return INSTANCE;
        }
    }
    public static boolean isLoaded;

    static {
        // Static initializers run in source order, so this runs after INSTANCE and its aliases are
        // assigned. The default camera id is fetched and discarded, and isLoaded becomes true only
        // if that call returns without throwing.
        AnalogCamera.Companion.getDefaultCamera().getId();
        isLoaded = true;
    }

    @Override // com.prilaren.camcorder.data.PreferenceStore
    public final String getPrefName() {
        return "app_data";
    }

    public final String getLastCameraId() {
        // Falls back to the default camera's id when "last_camera" is absent, and also when
        // getString2 would otherwise see a null value.
        return getString2("last_camera", AnalogCamera.Companion.getDefaultCamera().getId());
    }

    public final int getLaunchTime() {
        return getInt2("launch_time");
    }

    /**
     * Returns the same value as getLaunchTime: the "launch_time" int, or 0 when it is unset.
     */
    public final int getLaunchCount() {
        return getLaunchTime();
    }

    public final boolean isProjectSaveEnabled() {
        return isAutoSaveEnabled();
    }

    /**
     * Writes "ia_auto_save", the key that isAutoSaveEnabled and isProjectSaveEnabled read, so a
     * change made here shows up in both.
     */
    public static void setAutoSave(boolean enabled) {
        INSTANCE.putBoolean("ia_auto_save", enabled);
    }

    public static void setAssistLineEnable(boolean enabled) {
        INSTANCE.putBoolean("is_assist_line_on", enabled);
    }

    /** Stores the personalized-ads switch under the key AdRecommendationFragment reads back. */
    public final void setShowPersonalizedAds(boolean enabled) {
        putBoolean("key_app_ad_personalized", enabled);
    }

    public final boolean isPermissionShown(String permissionType) {
        // The permission type string itself is the key, with no prefix; a type that was never
        // stored reads as false.
        h_2.g(permissionType, "permissionType");
        return getBoolean2(permissionType, false);
    }

    public final boolean isAutoSaveEnabled() {
        // The default is true, so auto-save counts as on until false is stored.
        return getBoolean2("ia_auto_save", true);
    }
}
