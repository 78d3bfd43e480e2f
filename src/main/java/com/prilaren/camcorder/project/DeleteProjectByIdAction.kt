/*
 * Deletes the stored project entity whose id matches the given one.
 */
package com.prilaren.camcorder.project

suspend fun deleteProjectById(id: Long) {
    ProjectRepository.getDatabase().projectDao().clearEntityById(id)
}
