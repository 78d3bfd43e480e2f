/*
 * Builds a path and flag pair for a project. Type 1 takes its video path, and every other type
 * takes its image path.
 */
package com.prilaren.camcorder.project.frag

import androidx.core.util.Pair
import com.prilaren.camcorder.model.Project

class ProjectPathLoader(
    private val project: Project,
    private val id: Long
) {

    fun load(): Pair<String, Boolean> {
        val saved = if (project.type == 1) {
            com.google.common.primitives.i_2.q(Project.getVideoPath(id))
        } else {
            com.google.common.primitives.i_2.p(Project.getImagePath(id))
        }
        // Both elements are cast, so a value that is not a String and a Boolean throws
        // ClassCastException.
        return Pair(saved.first as String, saved.second as Boolean)
    }

}
