package app.work2;

/**
 * The measurement client's event queue on its worker thread. No measurement service is
 * connected, so posted work is dropped.
 */
public class EventStore {
    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public void post(Runnable task) {
    }
}
