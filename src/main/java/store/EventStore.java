package store;

public interface EventStore {
    /**
     * Drops events older than the configured age and returns how many went.
     */
    int cleanUp();
}
