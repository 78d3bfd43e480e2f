package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditStateKCollector(private val fragment: EditStateFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until playingFlow completes or the calling coroutine is cancelled.
        fragment.editVM.playingFlow.collect(EditStateCollector(fragment, 1))
    }
}
