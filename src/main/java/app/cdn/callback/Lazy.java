package app.cdn.callback;

import deferred.DeferredHandler;

/**
 * A value that may become available later; addListener hears of it once it is.
 */
public interface Lazy {
    void addListener(DeferredHandler listener);
}
