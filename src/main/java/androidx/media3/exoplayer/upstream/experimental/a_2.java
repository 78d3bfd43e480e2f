/*
 * Packs an int kind, a long time value and an object payload into one callback that several
 * listener interfaces can invoke. The apply method switches on the kind to run one of two SQLite
 * writes on the database it is given. The invoke method passes the stored fields on to a static
 * handler. The shouldEvictSample method treats the payload as a clock and the long as an age
 * limit. The fields are set once in a constructor and never change afterwards.
 */
package androidx.media3.exoplayer.upstream.experimental;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.media3.common.util.Clock;


import com.applovin.exoplayer2.l.p_2;

import java.util.Deque;

import snapshot.SnapshotTask;

import store.SendMessageCallback;
import store.SqliteEventStore;
import store.UploadTaskBase;

import app.events.Encoding;

public final class a_2 implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, p_2.a_2, SendMessageCallback {
    public final int c;
    public final long d;
    public final Object e;

    /**
     * Both constructors fill the same three fields and differ only in parameter order.
     */
    public a_2(long timeMs, Object payload, int kind) {
        this.c = kind;
        this.d = timeMs;
        this.e = payload;
    }

    @Override
    public final Object apply(Object target) {
        int kind = this.c;
        long timeMs = this.d;
        Object payload = this.e;
        switch (kind) {
            case 2: {
                // Drops events older than the timestamp, reporting the dropped count per transport first.
                SqliteEventStore config = (SqliteEventStore) payload;
                SQLiteDatabase database = (SQLiteDatabase) target;
                Encoding encoding = SqliteEventStore.ENCODING;
                // Calling getClass() on a null store throws NullPointerException before any query
                // runs.
                config.getClass();
                String[] string = {String.valueOf(timeMs)};
                // The counts are read before the delete, so the per-transport report covers
                // exactly the rows about to go. With timeMs 1000, a row at 999 is counted and
                // deleted, while a row at 1000 stays, because both statements use a strict <.
                SqliteEventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", string), new UploadTaskBase(config, 1));
                // Returns the number of deleted rows, boxed as an Integer.
                return database.delete("events", "timestamp_ms < ?", string);
            }
            default: {
                // Stores the next request time of a transport context, inserting the row if none was updated.
                String[] string2 = new String[2];
                SnapshotTask snapshot = (SnapshotTask) payload;
                SQLiteDatabase database = (SQLiteDatabase) target;
                Encoding encoding = SqliteEventStore.ENCODING;
                ContentValues values = new ContentValues();
                values.put("next_request_ms", Long.valueOf(timeMs));
                string2[0] = snapshot.backendName;
                int priority = snapshot.priority;
                string2[1] = String.valueOf(priority);
                // The update returns how many rows matched both the backend name and the priority.
                // Zero means no such context row exists yet, so the insert below adds one with the
                // same next_request_ms.
                if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", string2) < 1) {
                    values.put("backend_name", snapshot.backendName);
                    values.put("priority", Integer.valueOf(priority));
                    database.insert("transport_contexts", null, values);
                }
                return null;
            }
        }
    }

    @Override
    public final void invoke(Object value) {
        com.applovin.exoplayer2.a.a_2.j((com.applovin.exoplayer2.a.b.a_2) this.e, this.d, (com.applovin.exoplayer2.a.b) value);
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        Clock clock = (Clock) this.e;
        // A new age-based eviction function is built on each call from the stored long and clock,
        // and the decision is delegated to it.
        return SlidingWeightedAverageBandwidthStatistic.getAgeBasedEvictionFunction(this.d, clock).shouldEvictSample(deque);
    }

    public a_2(Object payload, long timeMs, int kind) {
        this.c = kind;
        this.e = payload;
        this.d = timeMs;
    }
}
