/*
 * Copies the app's debug-build flag into a constant for GL checks.
 */
package com.prilaren.camcorder.gl;

import com.prilaren.camcorder.CamApp;

public abstract class GlDebug {

    public static final boolean DEBUG = CamApp.isDebugBuild;
}
