/*
 * Defines a Room database of ProjectEntity rows at schema version 2 and exposes them through
 * ProjectDao. Its companion holds shared plumbing: a single-thread executor wrapped as a coroutine
 * dispatcher, and a scope that combines that dispatcher with a SupervisorJob and a
 * RethrowingExceptionHandler. MIGRATION_1_2 brings version 1 databases to version 2 by adding a
 * column.
 */
package com.prilaren.camcorder.project.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.prilaren.camcorder.model.frame.CameraFrame

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

import app.project.RethrowingExceptionHandler
import projectdb.ProjectDao
import app.shared.ProjectEntity

@Database(
    entities = [ProjectEntity::class],
    version = 2,
    exportSchema = false
)
abstract class ProjectDatabase : RoomDatabase() {

    abstract fun projectDao(): ProjectDao

    companion object {

        /**
         * Having one thread means every task sent through dbDispatcher or dbScope runs one after
         * another.
         */
        val dbExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        val dbDispatcher = dbExecutor.asCoroutineDispatcher()

        val exceptionHandler = RethrowingExceptionHandler()

        /**
         * The SupervisorJob keeps one failed child from cancelling its siblings.
         */
        val dbScope = CoroutineScope(SupervisorJob() + dbDispatcher + exceptionHandler)

        // Adds the frame column, defaulting existing rows to the "none" frame
        val MIGRATION_1_2 by lazy {
            object : Migration(1, 2) {

                override fun migrate(database: SupportSQLiteDatabase) {

                    val sql = "ALTER TABLE ProjectEntity ADD COLUMN frame VARCHAR(255) DEFAULT '${CameraFrame.noneFrame.id}' NOT NULL"
                    database.execSQL(sql)
                }
            }
        }
    }
}
