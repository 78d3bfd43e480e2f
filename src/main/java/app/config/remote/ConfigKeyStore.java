/*
 * Preference store named by RemoteConfigUpdater's holder key, holding per-config version numbers.
 */
package app.config.remote;

import com.prilaren.camcorder.data.PreferenceStore;

public final class ConfigKeyStore extends PreferenceStore {
    @Override

    public final String getPrefName() {
        return RemoteConfigUpdater.HOLDER_KEY;
    }
}
