/*
 * Static wrappers over android.util.Log that fix the tag, so callers pass only a message and, for
 * warnings and errors, an optional throwable.
 */
package f3;

import android.util.Log;

/**
 * The ads code's logging, under the "Ads" tag.
 */
public final class CameraConditionMatcher {
    private static final String TAG = "Ads";

    /**
     * Only the static methods are used; no instance is ever made.
     */
    private CameraConditionMatcher() {
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
