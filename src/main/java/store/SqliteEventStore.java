package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import java.util.Iterator;

import app.events.Encoding;

import sync.CriticalSection;
import sync.SynchronizationException;
import sync.SynchronizationGuard;
import time.Clock;

/**
 * Events kept in the "events" table, with per-backend state in "transport_contexts". A critical
 * section runs inside one database transaction.
 */
public final class SqliteEventStore implements EventStore, SynchronizationGuard {
    public static final Encoding ENCODING = new Encoding("proto");
    public final SQLiteOpenHelper helper;
    public final Clock clock;
    public final EventStoreConfig config;

    public SqliteEventStore(SQLiteOpenHelper helper, Clock clock, EventStoreConfig config) {
        this.helper = helper;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public Object runCriticalSection(CriticalSection section) {
        SQLiteDatabase database = getDatabase();
        long start = clock.getTime();
        // A locked database is retried every 50 ms until lockTimeoutMs has passed.
        while (true) {
            try {
                database.beginTransaction();
                break;
            } catch (SQLiteDatabaseLockedException e) {
                if (clock.getTime() >= config.lockTimeoutMs + start) {
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
                }
                SystemClock.sleep(50);
            }
        }
        try {
            Object result = section.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Commits only when function returns; a throw rolls back.
     */
    public Object inTransaction(SendMessageCallback function) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = function.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int cleanUp() {
        long before = clock.getTime() - config.eventCleanUpAgeMs;
        return (Integer) inTransaction(new androidx.media3.exoplayer.upstream.experimental.a_2(before, this, 2));
    }

    /** Hands the cursor to function and closes it afterwards, also when function throws. */
    public static Object withCursor(Cursor cursor, SendMessageCallback function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Event ids as an SQL list, e.g. "(3, 4, 9)". Each id goes through longValue, so only numbers
     * reach the SQL.
     */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append(')').toString();
    }
}
