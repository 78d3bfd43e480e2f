package com.prilaren.camcorder.helper;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.List;

/** The app's live activities, kept by ActivityTracker (mode 0) under this class's lock. */
public final class ActivityStack {
    public static List<SoftReference<Activity>> activities;
}
