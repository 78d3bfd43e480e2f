/*
 * A registrar that keeps no handler: register ignores its argument and only writes a debug
 * message, and only when debug logging is enabled for that tag.
 */
package app.crashlog;

import android.util.Log;

import app.work.BreadcrumbHandler;

public final class FirebaseBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public void register(BreadcrumbHandler handler) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
