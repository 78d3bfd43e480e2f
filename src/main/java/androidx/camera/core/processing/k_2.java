package androidx.camera.core.processing;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import store.SendMessageCallback;

/**
 * Kind 4 (target the event store, d an update statement, e a count query per transport_name):
 * runs the update, logs each counted group, then drops the events with 16 or more attempts.
 */
public final class k_2 implements SendMessageCallback {
    public final Object b;
    public final int c;
    public final Object d;
    public final Object e;

    public k_2(Object target, int kind, Object first, Object second) {
        this.b = target;
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object target) {
        SQLiteDatabase database = (SQLiteDatabase) target;
        database.compileStatement((String) d).execute();
        try (Cursor cursor = database.rawQuery((String) e, null)) {
            while (cursor.moveToNext()) {
                Log.w("EventStore", "dropping " + cursor.getInt(0) + " events of " + cursor.getString(1) + " after too many attempts");
            }
        }
        database.delete("events", "num_attempts >= ?", new String[]{"16"});
        return null;
    }
}
