/*
 * Singleton updater for the version config file itself, which fans each VersionConfig notification
 * out to every registered updater in registration order.
 */
package app.config.remote;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.ver.VersionConfig;

import java.util.ArrayList;

import kotlin.collections.n0;

public final class VersionConfigUpdater extends RemoteConfigUpdater {

    public static final VersionConfigUpdater INSTANCE = new VersionConfigUpdater();

    public static final ArrayList updaters = new ArrayList();
    /**
     * Fallback used by LocalConfigLoadCallback when the local file cannot be read or parsed.
     */
    public static final VersionConfig DEFAULT_CONFIG = new VersionConfig(n0.D(), 0, true);

    @Override
    public final String getConfigId() {
        return "version";
    }

    @Override
    public final String getFileName() {
        return "version_config.json";
    }

    public static void register(RemoteConfigUpdater remoteConfigUpdater) {
        h_2.g(remoteConfigUpdater, "updater");
        updaters.add(remoteConfigUpdater);
    }

    @Override
    public final void onVersionConfig(VersionConfig config) {
        // Overrides the base check, so this updater never compares or downloads its own version;
        // each registered updater runs its own check.
        for (Object updater : updaters) {
            ((VersionConfigListener) updater).onVersionConfig(config);
        }
    }
}
