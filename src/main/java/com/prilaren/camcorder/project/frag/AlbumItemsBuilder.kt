/*
 * Turns projects and cameras into album menu items: first an "all" entry counting every project,
 * then one entry per camera that owns at least one project, in the order of the cameras list.
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.project.view.ProjectAlbumMenuItem

suspend fun AlbumItemsBuilder(
    projects: List<Project>,
    cameras: List<AnalogCamera>,
): List<ProjectAlbumMenuItem> {
    val menuItems = mutableListOf<ProjectAlbumMenuItem>()

    menuItems += ProjectAlbumMenuItem("all", null, projects.size, "")

    val menuItemCounts = LinkedHashMap<String, Int>()
    val menuItemThumbs = LinkedHashMap<String, String>()
    for (project in projects) {
        menuItemCounts[project.camera] = (menuItemCounts[project.camera] ?: 0) + 1
        // Only the first project seen sets a camera's thumbnail; e.g. projects A(cam1) and B(cam1)
        // give cam1 a count of 2 and A's thumbPath.
        if (menuItemThumbs[project.camera] == null) {
            menuItemThumbs[project.camera] = project.thumbPath
        }
    }
    for (camera in cameras) {
        // Cameras without projects get no entry, and projects whose camera is not in the list are
        // counted only under "all".
        menuItemCounts[camera.id]?.let {
            menuItems += ProjectAlbumMenuItem(
                camera.id,
                camera,
                it,
                menuItemThumbs[camera.id] ?: ""
            )
        }
    }

    return menuItems
}
