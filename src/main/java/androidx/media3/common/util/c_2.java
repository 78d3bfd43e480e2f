package androidx.media3.common.util;

import app.config.remote.RemoteConfigUpdater;

/**
 * Main-thread steps told apart by kind. 6: a config file has downloaded from url, so the updater
 * takes on version (stores it and tells its observers).
 */
public final class c_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int value;
    private final int kind;

    public c_2(Object first, Object second, int value, int kind) {
        this.first = first;
        this.second = second;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((RemoteConfigUpdater) second).onConfigUpdated(value);
                return;
            default:
                throw new IllegalStateException("no task case for kind " + kind);
        }
    }
}
