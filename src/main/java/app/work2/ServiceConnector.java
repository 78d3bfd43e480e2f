package app.work2;

/**
 * The measurement client's link to its service: pendingConnection is the connection waiting to be
 * applied, eventStore the queue for work after an update. No service is ever connected.
 */
public class ServiceConnector {
    public ConnectionInfo pendingConnection;
    private final EventStore eventStore = new EventStore();

    /** Applies connection as of timestamp; there is no service to apply it to. */
    public void updateConnection(ConnectionInfo connection, boolean forced, long timestamp) {
    }

    public EventStore eventStore() {
        return eventStore;
    }
}
