package com.prilaren.camcorder.halloween

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launches the preview load for the current config in the dialog's lifecycle scope.
 */
class HalloweenPreviewLoader(private val dialog: HalloweenDialog) {
    fun invoke() {
        // Does nothing when no config is selected; the id is read before launching.
        dialog.currentConfig?.let { config ->
            val id = config.id
            dialog.lifecycleScope.launch { dialog.unlockCamera(id) }
        }
    }
}
