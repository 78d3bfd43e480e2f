/*
 * Keeps undo and redo lists of edit changes in state flows and derives from each whether it is
 * non-empty, with false as the value before the mapping first emits. Recording an action appends
 * to the undo list.
 */
package com.prilaren.camcorder.edit.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.p0_2
import app.edit.EditChange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class EditUndoRedoVM : ViewModel() {

    val undoStack = MutableStateFlow<List<EditChange>>(emptyList())
    val redoStack = MutableStateFlow<List<EditChange>>(emptyList())

    val canUndo = undoStack
        .map { it.isNotEmpty() }
        .stateIn(
            viewModelScope,
            p0_2.m,
            false,
        )

    val canRedo = redoStack
        .map { it.isNotEmpty() }
        .stateIn(
            viewModelScope,
            p0_2.m,
            false,
        )

    fun recordAction(change: EditChange) {
        undoStack.update { it + change }
        // Any new action drops the whole redo list, so a redo is only possible right after undos
        // with no new edit between.
        redoStack.update { emptyList() }
    }
}
