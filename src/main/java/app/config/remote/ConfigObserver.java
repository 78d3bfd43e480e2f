package app.config.remote;

/**
 * Told by RemoteConfigUpdater when a newer config has been stored.
 */
public interface ConfigObserver {
    void onConfigUpdated();
}
