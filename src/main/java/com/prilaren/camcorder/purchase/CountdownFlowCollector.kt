/*
 * Suspends collecting the dialog's countdown remaining-time flow into a CameraTrialCollector bound
 * to the given scope; never returns normally.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.camerakit.manager.CameraTrialCollector
import kotlinx.coroutines.CoroutineScope

internal class CountdownFlowCollector(private val dialog: PurchaseDialog) {
    suspend fun collect(scope: CoroutineScope): Nothing {
        dialog.countdownViewModel.remainingFlow.collect(CameraTrialCollector(scope, 1))
    }
}
