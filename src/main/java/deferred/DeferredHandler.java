package deferred;

/**
 * Called once the deferred value is available.
 */
public interface DeferredHandler {
    void onResult(DeferredProvider provider);
}
