package app.cdn.callback;

import deferred.DeferredProvider;

/**
 * Single-method listener; each call delivers one provider to the caller.
 */
public interface CdnCallback {
    void onResult(DeferredProvider result);
}
