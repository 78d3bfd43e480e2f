package camera.task;

import android.content.Context;

import snapshot.SnapshotTask;
import store.EventStore;
import sync.SynchronizationGuard;
import time.Clock;

/**
 * Uploads the stored events of a task. No backend takes them in this build, so an attempt with
 * events counts as a failed one: their attempt counts go up, the next request time moves
 * DefaultWorkScheduler.RETRY_DELAY_MS ahead and the next attempt is scheduled.
 */
public final class EndBoutCallback {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SynchronizationGuard guard;
    public final Clock clock;

    public EndBoutCallback(Context context, EventStore eventStore, WorkScheduler workScheduler, SynchronizationGuard guard, Clock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.clock = clock;
    }

    public void attempt(SnapshotTask snapshotTask, int attemptNumber) {
        Iterable events = (Iterable) guard.runCriticalSection(new QueryTask(this, snapshotTask, 1));
        if (!events.iterator().hasNext()) {
            return;
        }
        guard.runCriticalSection(new EventRetryTask(this, events, snapshotTask, DefaultWorkScheduler.RETRY_DELAY_MS));
        workScheduler.schedule(snapshotTask, attemptNumber + 1, false);
    }
}
