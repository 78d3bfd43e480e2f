package q1;

import android.util.Log;

import workmanager.ipc.AdsUtil;

/**
 * What the ads code shares: its exception reporter and its helpers.
 */
public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final AdsUtil util = new AdsUtil();

    private AdsRuntime() {
    }

    /**
     * Exceptions caught in the ads code, logged with the place they were caught; there is no
     * server to report them to.
     */
    public static final class ExceptionReporter {
        public void reportException(String place, Throwable error) {
            Log.e("Ads", place, error);
        }

        public void recordException(String place, Throwable error) {
            Log.w("Ads", place, error);
        }
    }
}
