package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditStateCCollector(private val fragment: EditStateFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until canUndo completes or the calling coroutine is cancelled.
        fragment.undoRedoVM.canUndo.collect(EditStateCollector(fragment, 2))
    }
}
