/*
 * Room database class that tracks and clears a single table, ProjectEntity, and serves a single
 * ProjectDao. Room calls createOpenHelper, which wraps a RoomOpenHelper built around
 * ProjectSchemaHelperDelegate in the configured SQLite helper factory. The static accessors below
 * let that delegate reach the callback list, set the database field and start invalidation
 * tracking. projectDao lazily builds one shared DAO, and clearAllTables empties the table and then
 * compacts the file.
 */
package com.prilaren.camcorder.project.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import projectdb.ProjectDao;

import app.project.ProjectSchemaHelperDelegate;

public final class ProjectDatabase_Impl extends ProjectDatabase {
    /**
     * Volatile so the unlocked first read in projectDao sees a DAO published fully by another
     * thread.
     */
    public volatile ProjectDao projectDao;

    // Accessors used by the open helper delegate.
    public static List getCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List listCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Lets the delegate store the opened database on this instance once the helper has opened it.
     */
    public static void setDatabase(ProjectDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List callbackList(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List accessCallbacks(ProjectDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(ProjectDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    /**
     * Both maps are empty, so the tracker watches only the one named table and no views or shadow
     * tables.
     */
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "ProjectEntity");
    }

    public final void clearAllTables() {
        // The delete and the VACUUM below are blocking disk work, so this fails fast when it is
        // called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, and the finally block ends that transaction
            // even if execSQL throws.
            writableDatabase.execSQL("DELETE FROM `ProjectEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Checkpoints the WAL fully before vacuuming, so freed pages can be reclaimed from the
            // main file.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the VACUUM is skipped while an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate creates and validates the schema, and the two fixed strings are handed to
        // RoomOpenHelper as given.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new ProjectSchemaHelperDelegate(this), "2af431ab4e33c052f97c9a07be1bd42c", "925903465385527d9a0effaba446125c");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so the map of specs is ignored and the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public final Map getRequiredTypeConverters() {
        // Registers ProjectDao with an empty list, meaning the DAO needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(ProjectDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ProjectDao projectDao() {
        ProjectDao dao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each creating one.
        if (this.projectDao != null) {
            return this.projectDao;
        }
        synchronized (this) {
            if (this.projectDao == null) {
                this.projectDao = new ProjectDao(this);
            }
            dao = this.projectDao;
        }
        return dao;
    }
}
