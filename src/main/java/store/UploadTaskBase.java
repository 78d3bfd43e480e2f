package store;

import android.database.Cursor;
import android.util.Log;

/**
 * Cursor callbacks of the event store, told apart by kind: 1 reads the per-transport counts of
 * events about to be dropped as too old (count, transport_name) and logs each group.
 */
public final class UploadTaskBase implements SendMessageCallback {
    public final Object owner;
    public final int kind;

    public UploadTaskBase(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object target) {
        switch (kind) {
            case 1:
                Cursor cursor = (Cursor) target;
                while (cursor.moveToNext()) {
                    Log.w("EventStore", "dropping " + cursor.getInt(0) + " events of " + cursor.getString(1) + " as too old");
                }
                return null;
            default:
                throw new IllegalStateException("no case for kind " + kind);
        }
    }
}
