package snapshot;

/**
 * Names the backend and priority whose stored events are uploaded together.
 */
public abstract class SnapshotTask {
    public final String backendName;
    public final int priority;

    protected SnapshotTask(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
