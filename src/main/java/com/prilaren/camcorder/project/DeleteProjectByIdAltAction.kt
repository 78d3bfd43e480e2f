/*
 * Deletes the stored project entity matching the id, like deleteProjectById.
 */
package com.prilaren.camcorder.project

suspend fun deleteProjectByIdAlt(id: Long) {
    ProjectRepository.getDatabase().projectDao().clearEntityById(id)
}
