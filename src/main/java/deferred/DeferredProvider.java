/*
 * Supplies a value on demand to DeferredHandler.onResult.
 */
package deferred;

public interface DeferredProvider {
    Object get();
}
