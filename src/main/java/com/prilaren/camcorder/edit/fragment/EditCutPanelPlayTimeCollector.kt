package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditCutPanelPlayTimeCollector(private val panel: EditCutPanel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until startTimeFlow completes or the calling coroutine is cancelled.
        panel.editVM.startTimeFlow.collect(EditCutCollector(panel, 1))
    }
}
