/*
 * Holds the project list screen's state. The filter key chooses all projects or one camera's
 * projects, and loadItems builds itemList as a leading row built from a Boolean, followed by one
 * row per project. refreshEvents are collected with collectLatest, so a newer refresh cancels a
 * reload still in flight. In multi-select mode toggleSelection flips a row, capped at nine;
 * outside it, it emits the tapped id on messages. saveSelectedProjects emits the chosen ids as a
 * LongArray and leaves multi-select. selectedCount, uiState and listSelectionStateFlow all derive
 * from multiSelectMode and itemList.
 */
package com.prilaren.camcorder.project.vm

import analytics.EventLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import com.prilaren.camcorder.camerakit.manager.CameraManager
import com.prilaren.camcorder.project.ProjectRepository
import com.prilaren.camcorder.project.view.ProjectListMenuItem
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProjectVM : ViewModel() {
    /**
     * "all" loads every project; any other key is used as a camera id.
     */
    val filterKeyState = MutableStateFlow("all")

    val filter = filterKeyState.asStateFlow()

    /**
     * Emits null for "all" or for a key that matches no camera.
     */
    val folderFlow = filterKeyState.combine(CameraManager.cameraFlow) { key, cameras ->
        cameras.find { it.id == key }
    }

    val projects = ProjectRepository.observeProjects()
        .shareIn(
            viewModelScope,
            p0_2.p(),
            1
        )
    /**
     * Two buffered slots with DROP_OLDEST mean emit never suspends; a third pending refresh pushes
     * out the oldest.
     */
    val refreshEvents = MutableSharedFlow<Long>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    var pendingCount = 0

    val multiSelectMode = MutableStateFlow(false)
    /**
     * Rows are replaced rather than edited in place: each update builds a new list through
     * copyItems.
     */
    val itemList = MutableStateFlow<List<ProjectListMenuItem>>(mutableListOf())
    /**
     * Shallow copy: the new list holds the same row objects as itemList.value.
     */
    fun copyItems(): ArrayList<ProjectListMenuItem> {
        val list = ArrayList<ProjectListMenuItem>()
        list.addAll(itemList.value)
        return list
    }

    /**
     * With no replay or buffer, emit waits for current subscribers and a value sent while none are
     * subscribed is lost.
     */
    val messages = MutableSharedFlow<Any>()
    /**
     * Single rows to redraw in place, matched by project id.
     */
    val updateListFlow = MutableSharedFlow<ProjectListMenuItem>()
    val selectedCount = itemList.map { list ->
        list.count { it.selected }
    }
    /**
     * True while multi-select is on or while any row is still selected.
     */
    val uiState = combine(multiSelectMode, itemList) { mode, list ->
        mode || list.count { it.selected } > 0
    }

    /**
     * The top bar's view of selection: whether multi-select is on, whether anything is selected,
     * and how many items are.
     */
    val listSelectionStateFlow = combine(multiSelectMode, itemList) { mode, list ->
        val count = list.count { it.selected }
        ListSelectionState(mode, count > 0, count)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ListSelectionState(false, false, 0))

    init {
        viewModelScope.launch {
            refreshEvents.collectLatest {
                reloadCurrent()
            }
        }
    }

    suspend fun reloadCurrent() {
        val list = filter.value
        loadItems(list)
    }

    suspend fun loadItems(key: String) {
        val projects = when (key) {
            "all" -> {
                ProjectRepository.getAllProjects()
            }

            else -> {
                ProjectRepository.getProjectsByCamera(key)
            }
        }
        // The lambda ignores its argument and reads itemList.value to find the previous rows.
        itemList.update {
            val showA = multiSelectMode.value
            val list = mutableListOf<ProjectListMenuItem>()
            // Selection carries over by project id: if project 7 was selected and is still loaded,
            // its new row stays selected; rows for projects that are gone are dropped.
            if (showA) {
                val oldList = itemList.value
                list.add(ProjectListMenuItem(false))
                projects.forEach {
                    val newItem = ProjectListMenuItem(it)

                    oldList.find { old ->
                        old.projectId == it.id
                    }?.let {
                        newItem.selected = it.selected
                    }

                    list.add(newItem)
                }
            } else {
                list.add(ProjectListMenuItem(true))
                projects.forEach {
                    val newItem = ProjectListMenuItem(it)
                    list.add(newItem)
                }
            }
            list
        }
    }

    fun countSelected() = itemList.value.filter { it.selected }.size

    fun saveSelectedProjects() {
        val selectedCount = countSelected()
        // With nothing selected, no message is sent and multi-select stays on.
        if (selectedCount == 0) {
            return
        }
        EventLogger.logEvent("工程页_多选_保存")

        val ids = mutableListOf<Long>()
        itemList.value.forEach { i ->
            i.projectId.takeIf { it != -1L }?.let {
                if (i.selected) {
                    ids.add(it)
                }
            }
        }
        viewModelScope.launch {
            // Ids go out as a LongArray (the saving dialog's argument), while a plain tap emits a
            // single Long, so collectors tell them apart by type.
            messages.emit(ids.toLongArray())
        }
        exitMultiSelect()
    }

    /**
     * position is matched against projectId, so callers pass a project id. false is returned only
     * when the selection limit is hit.
     */
    fun toggleSelection(position: Long): Boolean {
        val showA = multiSelectMode.value
        if (showA) {
            itemList.update {
                val list = copyItems()
                val index = list.indexOfFirst { it.projectId == position }
                if (index != -1) {
                    val oldItem = list[index]
                    if (!oldItem.selected) {
                        // With nine rows selected, choosing a tenth logs the event and returns
                        // false from inside update, leaving itemList unchanged; deselecting is
                        // never blocked.
                        val maxNum = 9
                        if (countSelected() >= maxNum) {
                            EventLogger.logEvent("工程页_多选_大于${maxNum}")
                            return false
                        }
                    }
                    // Swaps in a copy with selected flipped.
                    list[index] = ProjectListMenuItem.copy(
                        oldItem, false, !oldItem.selected, 0x3F
                    )
                }
                list
            }
            return true
        } else {
            // Outside multi-select the tap is forwarded as a single Long for collectors of
            // messages.
            viewModelScope.launch {
                messages.emit(position)
            }
            return true
        }
    }

    fun exitMultiSelect() {
        // Mode is switched off before the empty check, so an empty list still leaves multi-select.
        multiSelectMode.update {
            false
        }

        if (itemList.value.isEmpty()) {
            return
        }

        itemList.update {
            val newList = copyItems()
            // The first row is rewritten, then the loop below copies every row with selection
            // cleared.
            newList[0] = ProjectListMenuItem.copy(
                newList[0], true, false, 0x7B
            )
            newList.forEachIndexed { i, item ->
                newList[i] = ProjectListMenuItem.copy(
                    item, false, false, 0x3F
                )
            }
            newList
        }
    }

    fun enterMultiSelect() {
        EventLogger.logEvent("工程页_多选")
        multiSelectMode.update {
            true
        }

        if (itemList.value.isEmpty()) {
            return
        }

        itemList.update {
            val newList = copyItems()
            // Only the leading row changes; project rows keep their state.
            newList[0] = ProjectListMenuItem.copy(
                newList[0], false, false, 0x7B
            )
            newList
        }
    }
}

/**
 * isEntering mirrors multiSelectMode; selectionCount counts selected rows, and hasSelection is
 * true when that count is above zero.
 */
data class ListSelectionState(val isEntering: Boolean, val hasSelection: Boolean, val selectionCount: Int)
