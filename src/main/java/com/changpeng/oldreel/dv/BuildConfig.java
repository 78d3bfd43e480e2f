package com.changpeng.oldreel.dv;

/**
 * Build constants of the release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.changpeng.oldreel.dv";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** The app's store page, shared from the settings page. */
    public static final String URL_SHARE = "https://play.google.com/store/apps/details?id=" + APPLICATION_ID;
}
