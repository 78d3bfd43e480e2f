package com.applovin.exoplayer2.e;

import app.libraries.VersionExtractor;
import deferred.DeferredHandler;
import deferred.DeferredProvider;

/** Names which version value to read: 22 target SDK, 23 min SDK, 24 device type, otherwise the installer. */
public final class b0_2 implements VersionExtractor, DeferredHandler {
    public final int c;

    public b0_2(int kind) {
        this.c = kind;
    }

    /** Kind 15: the event database stayed locked past its timeout; value is the lock exception. */
    public final Object apply(Object value) {
        throw new sync.SynchronizationException("Timed out while trying to open db.", (Throwable) value);
    }

    /** Kind 27: the handler that does nothing with the provider. */
    @Override
    public final void onResult(DeferredProvider provider) {
    }
}
