package com.prilaren.camcorder.helper;

/**
 * Holds a task that must wait for the app's start to finish. The privacy dialogs leave their task
 * here while the start is still running; the start runs it once it is done (StartupTask reads it
 * through HelperConfig.pendingTask).
 */
public final class AppInitHelper {

    /** The task to run when the start finishes; null when nothing waits. */
    public static volatile Runnable pendingTask;

    private AppInitHelper() {
    }
}
