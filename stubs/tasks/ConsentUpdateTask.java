// Stand-in for UMP's consent info update request (consent SDK not served): no consent service is
// reached, so nothing is requested and neither listener is called.
package tasks;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.c1_2;

import consent.ConsentUpdateListener;
import consent.RequestParameters;

public class ConsentUpdateTask implements Runnable {
    public final c1_2 updater;
    public final Activity activity;
    public final RequestParameters parameters;
    public final ConsentUpdateListener onUpdated;
    public final Object onFailed;

    public ConsentUpdateTask(c1_2 updater, Activity activity, RequestParameters parameters, ConsentUpdateListener onUpdated, Object onFailed) {
        this.updater = updater;
        this.activity = activity;
        this.parameters = parameters;
        this.onUpdated = onUpdated;
        this.onFailed = onFailed;
    }

    @Override
    public void run() {
    }
}
