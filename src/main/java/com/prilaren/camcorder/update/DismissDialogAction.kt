/*
 * Suspending action that dismisses the dialog through onUseCamera with false.
 */
package com.prilaren.camcorder.update

import kotlinx.coroutines.CoroutineScope

class DismissDialogAction(private val dialog: CameraUpdateDialog) {

    suspend operator fun invoke(scope: CoroutineScope) {
        dialog.onUseCamera(false)
    }
}
