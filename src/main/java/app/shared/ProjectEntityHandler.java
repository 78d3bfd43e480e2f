package app.shared;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Deletes the ProjectEntity row whose id is bound at index 1. */
public final class ProjectEntityHandler extends SharedSQLiteStatement {
    public ProjectEntityHandler(RoomDatabase db) {
        super(db);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `ProjectEntity` WHERE `id` = ?";
    }
}
