package app.work2;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The measurement client's event and consent entry point on a service. No measurement backend is
 * reached, so events and consent settings are not recorded.
 */
public class MeasurementHelper {
    public final AppService service;
    private final AppIdentity identity = new AppIdentity();

    public MeasurementHelper(AppService service) {
        this.service = service;
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public ServiceLogger logger() {
        return service.logger();
    }

    public AppIdentity appIdentity() {
        return identity;
    }

    /** Applies the consent settings in consent, from source, as of timestamp. */
    public void applyConsent(Bundle consent, int source, long timestamp) {
    }

    public void logEventInternal(String origin, String name, Bundle params, boolean checkParams,
            boolean fromApp, long timestamp) {
    }

    /** The app's ids as the measurement client knows them; no Google app id is set. */
    public static class AppIdentity {
        public String googleAppId() {
            return null;
        }
    }
}
