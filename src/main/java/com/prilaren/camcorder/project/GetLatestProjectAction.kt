/*
 * Returns the DAO's first entity as a Project, or null if none.
 */
package com.prilaren.camcorder.project

import com.prilaren.camcorder.model.Project

suspend fun getLatestProject(): Project? = ProjectRepository.getDatabase().projectDao().getFirstEntity()?.toProject()
