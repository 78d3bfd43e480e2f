package camera.task;

import snapshot.SnapshotTask;

public interface WorkScheduler {
    /**
     * Schedules an upload attempt of the task's events; attemptNumber counts from 1.
     */
    void schedule(SnapshotTask snapshotTask, int attemptNumber, boolean force);
}
