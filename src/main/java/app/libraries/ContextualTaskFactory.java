/*
 * Builds objects for a DependencyContainer in one of two ways, chosen by kind. With kind 0, data
 * holds a VersionExtractor whose c field selects which app or device fact to read through the
 * Context fetched from the container. The answer is wrapped as a LibraryVersion under name. Any
 * other kind treats data as a Component and runs its factory inside a named trace section.
 */
package app.libraries;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.applovin.exoplayer2.e.b0_2;

import app.container.DependencyContainer;
import app.inject.Factory;
import inject.Component;

public final class ContextualTaskFactory implements Factory {
    /**
     * 0 selects the version-reading path; every other value selects the delegating path, so data
     * must match the chosen kind or the cast fails.
     */
    public final int kind;
    public final String name;
    public final Object data;

    public ContextualTaskFactory(int kind, String name, Object data) {
        this.kind = kind;
        this.name = name;
        this.data = data;
    }

    @Override
    public final Object create(DependencyContainer task) {
        switch (kind) {
            case 0:
                VersionExtractor libraryTask = (VersionExtractor) data;
                Context context = (Context)task.get(Context.class);
                // Stays empty when the selected fact can't be read, so the LibraryVersion always
                // gets a non-null version string.
                String result = "";
                switch (((b0_2) libraryTask).c) {
                    case 22:
                        ApplicationInfo appInfo2 = context.getApplicationInfo();
                        if (appInfo2 != null) {
                            result = String.valueOf(appInfo2.targetSdkVersion);
                        }
                        break;
                    case 23:
                        ApplicationInfo appInfo1 = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion only exists from API 24, so older devices
                        // leave the result empty rather than reading a missing field.
                        if (appInfo1 != null && Build.VERSION.SDK_INT >= 24) {
                            result = String.valueOf(appInfo1.minSdkVersion);
                        }
                        break;
                    case 24:
                        int currentApiLevel = Build.VERSION.SDK_INT;
                        // Checks run in this order and the first match wins, so a device reporting
                        // both tv and watch is reported as "tv"; a device with none of these
                        // features gets an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            result = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            result = "watch";
                        } else if (currentApiLevel >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            result = "auto";
                        } else if (currentApiLevel >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            result = "embedded";
                        }
                        break;
                    default:
                        String installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // Spaces and slashes become underscores because LibraryVersionSummary uses
                        // them as separators; "a b/c" is stored as "a_b_c". A null installer
                        // leaves the result empty.
                        if (installerPackage != null) {
                            // FirebaseCommonRegistrar's safeValue, which the library keeps private.
                            result = installerPackage.replace(' ', '_').replace('/', '_');
                        }
                        break;
                }
                return new LibraryVersion(this.name, result);
            default:
                Component injectTask = (Component) this.data;
                try {
                    // The try/finally runs endSection even when the factory throws, keeping begin
                    // and end calls balanced on this thread.
                    Trace.beginSection(this.name);
                    return injectTask.factory.create(task);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
