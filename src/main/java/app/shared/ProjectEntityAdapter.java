/*
 * Holds Room's insert statement for ProjectEntity rows: Room prepares createQuery once and calls
 * bind for each entity, which fills the nine placeholders in column order. Because of OR REPLACE,
 * an entity whose id already exists overwrites that row instead of failing.
 */
package app.shared;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Inserts a ProjectEntity row, replacing the row with the same id. */
public final class ProjectEntityAdapter extends EntityInsertionAdapter<ProjectEntity> {
    public ProjectEntityAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `ProjectEntity` (`id`,`createTime`,`thumbPath`,`type`,`camera`,`duration`,`width`,`height`,`frame`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, ProjectEntity entity) {
        // Indexes are 1-based and follow the column list in createQuery; Int fields are bound with
        // bindLong.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreateTime());
        statement.bindString(3, entity.getThumbPath());
        statement.bindLong(4, entity.getType());
        statement.bindString(5, entity.getCamera());
        statement.bindLong(6, entity.getDuration());
        statement.bindLong(7, entity.getWidth());
        statement.bindLong(8, entity.getHeight());
        statement.bindString(9, entity.getFrame());
    }
}
