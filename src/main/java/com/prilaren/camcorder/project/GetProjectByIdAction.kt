/*
 * Looks up one project by id, or returns null when nothing matches.
 */
package com.prilaren.camcorder.project

import com.prilaren.camcorder.model.Project

suspend fun getProjectById(id: Long): Project? = ProjectRepository.getDatabase().projectDao().getEntityById(id)?.toProject()
