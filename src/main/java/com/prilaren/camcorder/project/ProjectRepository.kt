/*
 * Keeps one Room project database and converts between ProjectEntity rows and Project models. The
 * database opens on first use, with the shared query executor and the 1-to-2 migration. Every read
 * and write here goes through its DAO: saves run in the background, and reads either suspend or
 * stream as a Flow.
 */
package com.prilaren.camcorder.project

import androidx.room.Room
import com.prilaren.camcorder.CamApp
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.project.db.ProjectDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.shared.ProjectEntity

object ProjectRepository {

    @get:JvmName("openDatabase")
    private val database: ProjectDatabase by lazy {
        Room.databaseBuilder(
            CamApp.appContext,
            ProjectDatabase::class.java,
            "ProjectDB"
        ).setQueryExecutor(ProjectDatabase.dbExecutor)
            .addMigrations(ProjectDatabase.MIGRATION_1_2)
            .build()
    }

    fun getDatabase(): ProjectDatabase = database

    // The insert itself runs asynchronously on the database scope.
    fun saveProject(project: Project) {
        // Fields are copied one at a time, so a field not listed here is not stored.
        val entity = ProjectEntity().apply {
            id = project.id
            createTime = project.createTime
            type = project.type
            camera = project.camera
            duration = project.duration
            width = project.width
            height = project.height
            thumbPath = project.thumbPath
            frame = project.frame
        }
        // saveProject returns before this insert finishes, so an immediate read may not see the
        // new row.
        ProjectDatabase.dbScope.launch {
            database.projectDao().insertEntity(entity)
        }
    }

    // The Room query flow runs on the database context; mapping happens downstream.
    fun observeProjects(): Flow<List<Project>> = database.projectDao()
        .observeEntities()
        .flowOn(ProjectDatabase.exceptionHandler)
        .map { entities -> ArrayList<Project>().apply { addAll(entities.map { it.toProject() }) } }

    suspend fun getAllProjects(): List<Project> =
        database.projectDao().getAllEntities().map { it.toProject() }

    /**
     * A null camera is passed to the DAO query as it is.
     */
    suspend fun getProjectsByCamera(camera: String?): List<Project> {
        return database.projectDao().getEntitiesByCamera(camera).map { it.toProject() }
    }
}
