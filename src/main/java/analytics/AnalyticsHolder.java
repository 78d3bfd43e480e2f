/*
 * Sends each event name to Firebase Analytics with no parameter bundle, and also hands it to the
 * recorder held by RecorderHolder. The Firebase instance is fetched once, in the constructor, from
 * the app passed in.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prilaren.camcorder.CamApp;
import com.prilaren.gautil.debug.RecorderHolder;

import tracking.AnalyticsProvider;

public final class AnalyticsHolder implements AnalyticsProvider {
    public final Context context;
    public FirebaseAnalytics analytics;

    public AnalyticsHolder(CamApp camApp) {
        context = camApp;
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(camApp);
        }
    }

    @Override
    public void logEvent(String event) {
        analytics.logEvent(event, null);
        RecorderHolder.recorder.record(event);
    }
}
