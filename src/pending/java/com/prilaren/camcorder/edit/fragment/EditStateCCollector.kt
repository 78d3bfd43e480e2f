/*
 * Collects the undo/redo history state into the fragment's collector tagged 2, suspending until
 * the flow ends or is cancelled.
 */
package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditStateCCollector(private val fragment: EditStateFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.undoRedoVM.historyState.collect(EditStateCollector(fragment, 2))
    }
}
