package app.upload;

/**
 * An event MultiEventHandler hands out from its pool and takes back for reuse.
 */
public final class PooledEvent {
}
