package app.work2;

import com.google.android.gms.internal.measurement.w2_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement service's per-app metadata: configs holds each app id's config, cache the
 * values built from them (filled by CacheLoader). No configs are stored on this device, so
 * loading finds none.
 */
public class MetadataStore {
    public final AppService service;
    public final Map configs = new HashMap();
    public final CacheLoader cache = new CacheLoader(this);

    public MetadataStore(AppService service) {
        this.service = service;
    }

    public void checkOnWorkerThread() {
        service.worker().checkOnWorkerThread();
    }

    public ServiceLogger logger() {
        return service.logger();
    }

    /** Reads the stored config of appId; there is none. */
    public void loadConfig(String appId) {
    }

    /** Builds the cached values of appId from config; a stand-in config holds none. */
    public void applyConfig(String appId, w2_2 config) {
    }
}
