/*
 * Launches the old-frame download for the dialog's selected item in its lifecycle scope; with no
 * selection it does nothing.
 */
package com.prilaren.camcorder.update.frame

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LaunchFrameDownloadOnStart(private val dialog: FrameUpdateDialogOld) {
    operator fun invoke() {
        val selectedInfo = dialog.selectedInfo
        if (selectedInfo != null) {
            dialog.lifecycleScope.launch {
                applyOldFrameDownload(dialog, selectedInfo)
            }
        }
    }
}
