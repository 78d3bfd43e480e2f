/*
 * Uncaught-exception handler that reads the shared instance of VideoSyncCache (kind 0) or
 * KeyTimeCache (any other kind) and returns; the throwable itself is not used.
 */
package app.render;

import app.thumbnail.KeyTimeCache;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final int kind;

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        switch (kind) {
            case 0: {
                VideoSyncCache cache = VideoSyncCache.instance;
                return;
            }
            default: {
                KeyTimeCache cache = KeyTimeCache.instance;
                return;
            }
        }
    }

    public CrashHandler(int kind) {
        this.kind = kind;
    }
}
