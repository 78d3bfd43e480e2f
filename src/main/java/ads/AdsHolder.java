package ads;

import android.app.Application;

/**
 * The app's ad state: the application the ad SDKs were started with, and whether their start has
 * been attempted.
 */
public final class AdsHolder {

    public static final AdsHolder instance = new AdsHolder();

    /** The application handed to the ad SDKs; null until the start sets it. */
    public Application application;

    /** Set once the ad SDKs' start has been attempted, whether or not it succeeded. */
    public volatile boolean isInitialized;

    private AdsHolder() {
    }
}
