/*
 * Wires the export dialog's callbacks: loggers for start and confirm, a cancel action holding the
 * caller's AtomicBoolean, a navigator run on finish and a retry that restarts the export.
 */
package com.prilaren.camcorder.camerakit.frag

import com.prilaren.camcorder.view.ExportCallbacks
import java.util.concurrent.atomic.AtomicBoolean

class SlideExportDialogConfigurer(
    private val cancel: AtomicBoolean,
    private val fragment: SlideCameraExportFragment,
) : (ExportCallbacks) -> Unit {

    override fun invoke(callbacks: ExportCallbacks) {
        callbacks.onStart = RenderCancelLogger
        callbacks.onConfirm = SlideRenderCancelLogger
        // The same AtomicBoolean instance is passed on, so the caller sees any change made through
        // it.
        callbacks.onCancel = CancelRenderAction(cancel)
        SlideExportRunnable(fragment)
        callbacks.onFinish = SlideExportFailureNavigator(fragment)
        callbacks.onRetry = SlideExportRetryAction(fragment)
    }
}
