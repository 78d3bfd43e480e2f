package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

internal class EditCutPanelMetadataCollector(private val panel: EditCutPanel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until videoMetadata completes or the calling coroutine is cancelled.
        panel.editVM.videoMetadata.collect(EditCutCollector(panel, 0))
    }
}
