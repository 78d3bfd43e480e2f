package store;

public final class EventStoreConfig {
    /** How long a locked database is retried before giving up. */
    public final long lockTimeoutMs;
    /** Events older than this are dropped by cleanUp. */
    public final long eventCleanUpAgeMs;

    public EventStoreConfig(long lockTimeoutMs, long eventCleanUpAgeMs) {
        this.lockTimeoutMs = lockTimeoutMs;
        this.eventCleanUpAgeMs = eventCleanUpAgeMs;
    }
}
