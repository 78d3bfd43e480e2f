/*
 * Rebuilds the album menu items whenever projects or cameras change. Nothing is built until both
 * flows have emitted once, and each result goes to v_2(fragment, 13).
 */
package com.prilaren.camcorder.project.frag

import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.google.firebase.sessions.v_2
import kotlinx.coroutines.flow.combine

suspend fun AlbumStateCollector(fragment: ProjectAlbumFragment) {
    fragment.viewModel.projects.combine(CameraManager.cameraFlow) { projects, cameras ->
        AlbumItemsBuilder(projects, cameras)
    }.collect(v_2(fragment, 13))
}
