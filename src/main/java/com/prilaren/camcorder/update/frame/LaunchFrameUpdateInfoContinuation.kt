/*
 * Starts the frame download for the dialog's update info.
 */
package com.prilaren.camcorder.update.frame

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchFrameUpdateInfoContinuation(
    private val dialog: FrameUpdateDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without update info nothing is launched. The job runs in the dialog's lifecycleScope
        // rather than the given scope, so it ends with that lifecycle.
        val info = dialog.updateInfo ?: return
        dialog.lifecycleScope.launch { applyFrameDownload(dialog, info) }
    }
}
