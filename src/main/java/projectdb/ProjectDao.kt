/*
 * Runs the ProjectEntity SQL by hand on a RoomDatabase. Inserts go through a reused insertion
 * adapter and deletes through a shared statement. Every read goes through query, which maps each
 * row with read. Suspend calls switch to a dispatcher built from the query executor, and
 * observeEntities turns Room's invalidation tracker into a flow that reruns the list query on that
 * same dispatcher.
 */
package projectdb

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.shared.ProjectEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The queries on the ProjectEntity table. Lists come newest first; the suspend calls run on the
 * database's query executor.
 */
class ProjectDao(private val db: RoomDatabase) {

    /**
     * Built on first use and shared by every suspend call and by the observed flow.
     */
    private val dispatcher by lazy { db.queryExecutor.asCoroutineDispatcher() }

    /**
     * With INSERT OR REPLACE, a conflicting row is replaced instead of raising an error.
     */
    private val insertAdapter = object : EntityInsertionAdapter<ProjectEntity>(db) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `ProjectEntity` (`id`,`createTime`,`thumbPath`,`type`,`camera`,`duration`,`width`,`height`,`frame`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Indexes 1 to 9 follow the column list in createQuery; reordering one side writes values
        // into the wrong columns.
        override fun bind(statement: SupportSQLiteStatement, entity: ProjectEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.createTime)
            statement.bindString(3, entity.thumbPath)
            statement.bindLong(4, entity.type.toLong())
            statement.bindString(5, entity.camera)
            statement.bindLong(6, entity.duration)
            statement.bindLong(7, entity.width.toLong())
            statement.bindLong(8, entity.height.toLong())
            statement.bindString(9, entity.frame)
        }
    }

    private val deleteById = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM `ProjectEntity` WHERE `id` = ?"
    }

    suspend fun insertEntity(entity: ProjectEntity) = withContext(dispatcher) {
        insertAdapter.insert(entity)
    }

    /**
     * The delete runs inside a transaction that is ended on every path, and the statement goes
     * back to the pool even if the delete throws; an unknown id deletes nothing.
     */
    suspend fun clearEntityById(id: Long) = withContext(dispatcher) {
        val statement = deleteById.acquire()
        statement.bindLong(1, id)
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            deleteById.release(statement)
        }
    }

    suspend fun getAllEntities() = withContext(dispatcher) {
        query("SELECT * FROM `ProjectEntity` ORDER BY `createTime` DESC")
    }

    suspend fun getEntitiesByCamera(camera: String?) = withContext(dispatcher) {
        query("SELECT * FROM `ProjectEntity` WHERE `camera` = ? ORDER BY `createTime` DESC", camera)
    }

    suspend fun getEntityById(id: Long) = withContext(dispatcher) {
        // Keeps the first matching row, or null when no row has this id.
        query("SELECT * FROM `ProjectEntity` WHERE `id` = ?", id).firstOrNull()
    }

    suspend fun getFirstEntity() = withContext(dispatcher) {
        query("SELECT * FROM `ProjectEntity` ORDER BY `createTime` DESC LIMIT 1").firstOrNull()
    }

    /**
     * Emits the whole table once, then again after every change to it.
     */
    fun observeEntities(): Flow<List<ProjectEntity>> = callbackFlow {
        val observer = object : InvalidationTracker.Observer("ProjectEntity") {
            override fun onInvalidated(tables: Set<String>) {
                // trySend never suspends; with conflate, a burst of changes collapses into one
                // rerun of the query.
                trySend(Unit)
            }
        }
        db.invalidationTracker.addObserver(observer)
        // Primes the flow so collectors get the table without waiting for a write.
        trySend(Unit)
        // Cancelling collection unregisters the observer.
        awaitClose { db.invalidationTracker.removeObserver(observer) }
    }.conflate().map { query("SELECT * FROM `ProjectEntity` ORDER BY `createTime` DESC") }.flowOn(dispatcher)

    /**
     * args bind to the ? placeholders in order; the cursor closes even when a row fails to read,
     * and no match yields an empty list.
     */
    private fun query(sql: String, vararg args: Any?): List<ProjectEntity> {
        val cursor = db.query(sql, args)
        try {
            val list = ArrayList<ProjectEntity>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(read(cursor))
            }
            return list
        } finally {
            cursor.close()
        }
    }

    /**
     * Columns are found by name, so the column order of SELECT * does not matter; a missing column
     * throws IllegalArgumentException.
     */
    private fun read(cursor: Cursor) = ProjectEntity().apply {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        createTime = cursor.getLong(cursor.getColumnIndexOrThrow("createTime"))
        thumbPath = cursor.getString(cursor.getColumnIndexOrThrow("thumbPath"))
        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
        camera = cursor.getString(cursor.getColumnIndexOrThrow("camera"))
        duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
        width = cursor.getInt(cursor.getColumnIndexOrThrow("width"))
        height = cursor.getInt(cursor.getColumnIndexOrThrow("height"))
        frame = cursor.getString(cursor.getColumnIndexOrThrow("frame"))
    }
}
