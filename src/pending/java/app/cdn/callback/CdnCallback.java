package app.cdn.callback;

/**
 * Single-method listener; each call delivers one provider to the caller.
 */
public interface CdnCallback {
    void onResult(Provider result);
}
