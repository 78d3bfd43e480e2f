/*
 * Runs ProjectPathLoader.load on the IO dispatcher and returns its String and Boolean pair without
 * blocking the caller's thread.
 */
package com.prilaren.camcorder.project.frag

import androidx.core.util.Pair
import com.prilaren.camcorder.model.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadProjectWithFlag(
    project: Project, id: Long
): Pair<String, Boolean> {
    return withContext(Dispatchers.IO) { ProjectPathLoader(project, id).load() }
}
