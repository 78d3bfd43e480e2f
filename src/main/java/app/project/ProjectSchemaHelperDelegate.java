/*
 * Room open-helper delegate for the project database at schema version 2. It creates the single
 * ProjectEntity table plus Room's master table, drops that table on destructive migration, and
 * checks the live schema against the expected columns. It also forwards lifecycle events to any
 * callbacks registered on the owning ProjectDatabase_Impl. On open it first binds the database,
 * then starts invalidation tracking, then notifies callbacks.
 */
package app.project;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.prilaren.camcorder.project.db.ProjectDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ProjectSchemaHelperDelegate extends RoomOpenHelper.Delegate {
	
	public final ProjectDatabase_Impl database;
	
	public ProjectSchemaHelperDelegate(ProjectDatabase_Impl database) {
		// RoomOpenHelper compares version 2 with the stored version to choose between creating,
		// migrating or simply opening.
		super(2);
		this.database = database;
	}
	
	@Override
	public void createAllTables(final SupportSQLiteDatabase database) {
		// Column names, types and NOT NULL flags here must match the map built in
		// onValidateSchema, or validation fails on open.
		database.execSQL("CREATE TABLE IF NOT EXISTS `ProjectEntity` (`id` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `thumbPath` TEXT NOT NULL, `type` INTEGER NOT NULL, `camera` TEXT NOT NULL, `duration` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `frame` TEXT NOT NULL, PRIMARY KEY(`id`))");
		database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// Row 42 holds the identity hash that RoomOpenHelper checks on open; INSERT OR REPLACE
		// keeps just one such row.
		database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2af431ab4e33c052f97c9a07be1bd42c')");
	}
	
	@Override
	public void dropAllTables(final SupportSQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS `ProjectEntity`");
		// The callback list may be null; when it is not, each registered callback hears of the
		// destructive migration only after the table is gone.
		if (ProjectDatabase_Impl.getCallbacks(this.database) != null) {
			for (int _i = 0, _size = ProjectDatabase_Impl.readCallbacks(this.database).size(); _i < _size; _i++) {
				((RoomDatabase.Callback) ProjectDatabase_Impl.fetchCallbacks(this.database).get(_i)).onDestructiveMigration(database);
			}
		}
	}
	
	@Override
	public void onCreate(final SupportSQLiteDatabase database) {
		if (ProjectDatabase_Impl.callbacksOf(this.database) != null) {
			for (int _i = 0, _size = ProjectDatabase_Impl.listCallbacks(this.database).size(); _i < _size; _i++) {
				((RoomDatabase.Callback) ProjectDatabase_Impl.currentCallbacks(this.database).get(_i)).onCreate(database);
			}
		}
	}
	
	@Override
	public void onOpen(final SupportSQLiteDatabase database) {
		// The database reference is set before invalidation tracking and callbacks run, so both
		// see an attached database.
		ProjectDatabase_Impl.setDatabase(this.database, database);
		
		ProjectDatabase_Impl.initInvalidationTracker(this.database, database);
		
		if (ProjectDatabase_Impl.registeredCallbacks(this.database) != null) {
			for (int _i = 0, _size = ProjectDatabase_Impl.callbackList(this.database).size(); _i < _size; _i++) {
				((RoomDatabase.Callback) ProjectDatabase_Impl.accessCallbacks(this.database).get(_i)).onOpen(database);
			}
		}
	}
	
	@Override
	public void onPreMigrate(final SupportSQLiteDatabase database) {
		DBUtil.dropFtsSyncTriggers(database);
	}
	
	@Override
	public void onPostMigrate(final SupportSQLiteDatabase database) {
	}
	
	@NonNull
	@Override
	public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
		final HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
		// Arguments are name, type, notNull, primary-key position (1 only for id, 0 for the rest),
		// no default value, and created-from 1.
		columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
		columns.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", true, 0, null, 1));
		columns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
		columns.put("camera", new TableInfo.Column("camera", "TEXT", true, 0, null, 1));
		columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
		columns.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
		columns.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
		columns.put("frame", new TableInfo.Column("frame", "TEXT", true, 0, null, 1));
		final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
		final HashSet<TableInfo.Index> indices = new HashSet<>(0);
		final TableInfo _info = new TableInfo("ProjectEntity", columns, foreignKeys, indices);
		// Reads the table as it exists on disk; equals compares columns, foreign keys and indices,
		// and the expected key and index sets here are empty.
		final TableInfo _existing = TableInfo.read(database, "ProjectEntity");
		// A false result makes RoomOpenHelper treat the schema as invalid, with the expected and
		// found tables in the message.
		if (!_info.equals(_existing)) {
			return new RoomOpenHelper.ValidationResult(false, "ProjectEntity(com.prilaren.camcorder.project.room.ProjectEntity).\n"
					+ " Expected:\n" + _info + "\n"
					+ " Found:\n" + _existing);
		}
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
