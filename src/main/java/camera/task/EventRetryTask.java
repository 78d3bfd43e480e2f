/*
 * One object serves three interfaces, and its fields mean different things depending on which
 * method is called. schedule submits the Callable (kind 1) or the Runnable (any other kind) to the
 * executor's scheduler with delay and the TimeUnit in extra, wrapped so the completer sees the
 * outcome. onResult records one event from the two strings, the long and the payload. execute, run
 * as a critical section, raises attempt counts for the given event ids and then stores the
 * snapshot task's next request time. Each use needs fields of the matching types.
 */
package camera.task;

import com.airbnb.lottie.k_2;

import completer.FutureCompleter;

import deferred.DeferredHandler;
import deferred.DeferredProvider;

import executor.DelegatingScheduledExecutor;
import executor.ExecutorTask;
import executor.ScheduleAction;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import payload.EventPayload;

import recorder.DefaultEventRecorder;
import recorder.EventRecorder;

import snapshot.SnapshotTask;

import store.SqliteEventStore;

import sync.CriticalSection;

import time.Clock;

public final class EventRetryTask implements CriticalSection, ScheduleAction, DeferredHandler {
    /**
     * Only schedule reads kind; execute and onResult ignore it.
     */
    public final int kind;
    /**
     * Used as the scheduling delay in extra's unit, as an offset from the clock in execute, or as
     * the long passed to record in onResult.
     */
    public final long delay;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public EventRetryTask(Object target, Object argument, long delay, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.delay = delay;
        this.extra = extra;
    }

    @Override
    public final ScheduledFuture schedule(FutureCompleter completer) {
        switch (this.kind) {
            case 1:
                DelegatingScheduledExecutor executor = (DelegatingScheduledExecutor) this.target;
                Callable callable = (Callable) this.argument;
                TimeUnit timeUnit = (TimeUnit) this.extra;
                long delay = this.delay;
                // Kind 1 wraps the Callable together with the completer, so the completer sees the
                // callable's outcome when the scheduled call runs.
                k_2 scheduledCall = new k_2(executor, 2, callable, completer);
                return executor.scheduler.schedule(scheduledCall, delay, timeUnit);
            default:
                DelegatingScheduledExecutor executor2 = (DelegatingScheduledExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                TimeUnit timeUnit2 = (TimeUnit) this.extra;
                long delay2 = this.delay;
                // Any other kind wraps the Runnable together with the completer in an
                // ExecutorTask.
                ExecutorTask executorTask = new ExecutorTask(executor2, runnable, completer, 2);
                return executor2.scheduler.schedule(executorTask, delay2, timeUnit2);
        }
    }

    @Override
    public final void onResult(DeferredProvider provider) {
        ((DefaultEventRecorder) ((EventRecorder) provider.get())).record((String) this.target, (String) this.argument, this.delay, (EventPayload) this.extra);
    }

    @Override
    public final Object execute() {
        EndBoutCallback endBoutCallback = (EndBoutCallback) this.target;
        Iterable iterable = (Iterable) this.argument;
        SnapshotTask snapshotTask = (SnapshotTask) this.extra;
        SqliteEventStore eventStore = (SqliteEventStore) endBoutCallback.eventStore;
        // With no ids no UPDATE runs; only the next request time is written.
        if (iterable.iterator().hasNext()) {
            // Each listed event's num_attempts rises by one, and both this statement and a
            // per-transport count of events at 16 or more attempts go to the same transaction job.
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + SqliteEventStore.toIdList(iterable);
            eventStore.inTransaction(new androidx.camera.core.processing.k_2(eventStore, 4, str, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"));
        }
        // A clock reading of 1000 ms and a delay of 30000 give a next request time of 31000.
        long nextRequestTime = ((Clock) endBoutCallback.clock).getTime() + this.delay;
        eventStore.inTransaction(new androidx.media3.exoplayer.upstream.experimental.a_2(nextRequestTime, snapshotTask, 3));
        return null;
    }

    /**
     * Stores kind 0, with the fields that execute reads.
     */
    public EventRetryTask(EndBoutCallback endBoutCallback, Iterable iterable, SnapshotTask snapshotTask, long delay) {
        this.kind = 0;
        this.target = endBoutCallback;
        this.argument = iterable;
        this.extra = snapshotTask;
        this.delay = delay;
    }
}
