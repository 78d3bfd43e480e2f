/*
 * Makes SnapshotTask instantiable without adding state or behaviour.
 */
package snapshot;

/**
 * The plain SnapshotTask.
 */
public final class SnapshotContext extends SnapshotTask {
    public SnapshotContext(String backendName, int priority) {
        super(backendName, priority);
    }
}
