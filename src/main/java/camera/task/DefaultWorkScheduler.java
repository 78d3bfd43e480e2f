package camera.task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import snapshot.SnapshotTask;

/**
 * Runs each scheduled attempt on executor after RETRY_DELAY_MS, through callback. force is taken
 * in the callers' form; every call schedules.
 */
public final class DefaultWorkScheduler implements WorkScheduler {
    public static final long RETRY_DELAY_MS = 30000L;

    public final ScheduledExecutorService executor;
    public EndBoutCallback callback;

    public DefaultWorkScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void schedule(SnapshotTask snapshotTask, int attemptNumber, boolean force) {
        Runnable onDone = () -> { };
        executor.schedule(new DispatchingRunnable(callback, attemptNumber, snapshotTask, onDone, 0), RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
    }
}
