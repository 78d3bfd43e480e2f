/*
 * Runs one EventQuery for a snapshot task inside the event store's transaction and returns its
 * result. Kind 0 returns a boolean, any other kind an Iterable, so callers must cast execute's
 * result by the kind they chose.
 */
package camera.task;

import snapshot.SnapshotTask;

import store.EventQuery;
import store.SqliteEventStore;

import sync.CriticalSection;

public final class QueryTask implements CriticalSection {
    public final int kind;
    public final EndBoutCallback runnable;
    public final SnapshotTask snapshotTask;

    public QueryTask(EndBoutCallback endBoutCallback, SnapshotTask snapshotTask, int kind) {
        this.kind = kind;
        this.runnable = endBoutCallback;
        this.snapshotTask = snapshotTask;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        SnapshotTask snapshotTask = this.snapshotTask;
        EndBoutCallback endBoutCallback = this.runnable;
        // The EventQuery receives selector 0 or 1 matching this branch.
        switch (kind) {
            case 0:
                SqliteEventStore eventStore = (SqliteEventStore) endBoutCallback.eventStore;
                return ((Boolean) eventStore.inTransaction(new EventQuery(eventStore, snapshotTask, 0))).booleanValue();
            default:
                SqliteEventStore eventStore2 = (SqliteEventStore) endBoutCallback.eventStore;
                return (Iterable) eventStore2.inTransaction(new EventQuery(eventStore2, snapshotTask, 1));
        }
    }
}
