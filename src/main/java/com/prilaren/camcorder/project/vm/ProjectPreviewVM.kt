/*
 * Turns a list of projects into preview items and follows the selected one through to its camera
 * and frame. itemsState is the single source: items and ids are derived from it in the same order,
 * so selectedIndex points into both. selectedIndex combined with ids gives selectedId, which looks
 * up the project. That project's camera and frame ids feed selectedCameraId, selectedFrameId and
 * selectedCamera, the last matched against CameraManager.cameraFlow. offset and expanded drive
 * showHint, and deleteCurrentItem edits itemsState so every derived flow updates before the
 * database delete runs.
 */
package com.prilaren.camcorder.project.vm

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.exoplayer.PreviewItem
import com.prilaren.camcorder.model.Project
import com.prilaren.camcorder.model.camera.AnalogCamera
import com.prilaren.camcorder.model.frame.CameraFrame
import com.prilaren.camcorder.project.deleteProjectById
import com.prilaren.camcorder.project.getProjectById
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ProjectPreviewVM : ViewModel() {

    val itemsState = MutableStateFlow<List<Project>>(emptyList())
    val items = itemsState.map {
        it.mapIndexed { index, p ->
            val isVideo = p.type == 1
            val path = p.id.let { id ->
                if (isVideo) {
                    Project.getVideoPath(id)
                } else {
                    Project.getImagePath(id)
                }
            }
            // The index is the project's position in the list, so the third project gets 2.
            PreviewItem(
                index,
                path,
                p.duration,
                p.width,
                p.height,
                isVideo,
                0
            )
        }
    }.stateIn(viewModelScope, p0_2.m, emptyList())
    /**
     * Ids keep the order of itemsState, so selectedIndex means the same row here as in items.
     */
    val ids = itemsState.map {
        it.map { project -> project.id }.toLongArray()
    }.stateIn(viewModelScope, p0_2.m, LongArray(1))
    val selectedIndex = MutableStateFlow(0)

    // -1 when the index lies past the end of the id list
    val selectedId = selectedIndex.combine(ids) { i, ls ->
        if (i >= ls.size) -1L else ls[i]
    }.shareIn(viewModelScope, p0_2.p(), 0)
    /**
     * A null project, including an unmatched id, is handled downstream with safe calls.
     */
    val selectedProject = selectedId.map {
        getProjectById(it)
    }.shareIn(viewModelScope, p0_2.p(), 0)
    private val selectedCameraIdFlow = selectedProject.map {
        // With no project or no camera this yields "none", which selectedCamera then fails to
        // match unless a camera has that id.
        it?.camera ?: "none"
    }.shareIn(viewModelScope, p0_2.p(), 0)
    val selectedCameraId = selectedCameraIdFlow.stateIn(viewModelScope, p0_2.m, "null")
    val selectedFrameId = selectedProject.map {
        it?.frame ?: CameraFrame.noneFrame.id
    }.shareIn(viewModelScope, p0_2.p(), 0)
        .stateIn(viewModelScope, p0_2.m, CameraFrame.noneFrame.id)
    /**
     * find gives null when no camera has the id, so the value is nullable even though it starts
     * from the default camera.
     */
    val selectedCamera = selectedCameraIdFlow.combine(CameraManager.cameraFlow) { cameraId, cameras ->
        cameras.find { it.id == cameraId }
    }.stateIn(viewModelScope, p0_2.m, AnalogCamera.defaultCamera)

    val offset = MutableStateFlow(0f)
    val expanded = MutableStateFlow(false)
    fun toggleExpanded() {
        expanded.update { !expanded.value }
    }

    /**
     * True when the sheet has moved past a tiny offset or is expanded; for example offset 0 with
     * expanded false gives false.
     */
    val showHint = offset.combine(expanded) { i, e ->
        i > 0.00001f || e
    }.stateIn(viewModelScope, p0_2.m, false)
    /**
     * replay = 1 hands the latest event to a collector that subscribes after it was sent.
     */
    private val eventChannel = MutableSharedFlow<Any>(replay = 1)
    val events = eventChannel

    var previewBitmap: Bitmap? = null
    var isPreviewReady = false

    /** Id of a project just made elsewhere that the project list should select; -1L for none. */
    val pendingProjectId = MutableStateFlow(-1L)
    val pendingProjectIdFlow = pendingProjectId.asStateFlow()

    /**
     * The camera of the project with this id, or null when the project or its camera is unknown.
     */
    suspend fun getCamera(id: Long): AnalogCamera? {
        val cameraId = getProjectById(id)?.camera ?: return null
        return CameraManager.cameraFlow.value.find { it.id == cameraId }
    }

    /**
     * Drops the selected project from the list and deletes it from the database.
     */
    fun deleteCurrentItem() {
        // Reads the selected id before the list changes, since the update below re-derives ids.
        val id = ids.value[selectedIndex.value]
        // Removing the row first updates items, ids and the selection flows without waiting for
        // the database.
        itemsState.update { list -> list.filter { it.id != id } }
        viewModelScope.launch { deleteProjectById(id) }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the bitmap's pixels when the view model goes away; clearing the field keeps the
        // recycled bitmap from being used again.
        previewBitmap?.recycle()
        previewBitmap = null
    }
}
