/*
 * A database callback over the events and transport_contexts tables that finds events by their
 * context's backend name and priority.
 */
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import snapshot.SnapshotTask;

/**
 * Reads the stored events of one backend and priority. Kind 0 returns a Boolean, whether there is
 * any; any other kind returns the list of their ids.
 */
public final class EventQuery implements SendMessageCallback {
    public final int kind;
    public final SqliteEventStore eventStore;
    public final SnapshotTask snapshotTask;

    public EventQuery(SqliteEventStore eventStore, SnapshotTask snapshotTask, int kind) {
        this.kind = kind;
        this.eventStore = eventStore;
        this.snapshotTask = snapshotTask;
    }

    @Override
    public Object apply(Object target) {
        SQLiteDatabase database = (SQLiteDatabase) target;
        String sql = "SELECT e._id FROM events e JOIN transport_contexts c ON e.context_id = c._id WHERE c.backend_name = ? AND c.priority = ?";
        // rawQuery takes only string arguments, so priority is passed as its decimal text.
        String[] args = {snapshotTask.backendName, String.valueOf(snapshotTask.priority)};
        if (kind == 0) {
            // LIMIT 1 stops at the first match, since only its existence matters;
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = database.rawQuery(sql + " LIMIT 1", args)) {
                return cursor.moveToNext();
            }
        }
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Column 0 is e._id, the only selected column; no match gives an empty list.
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }
}
