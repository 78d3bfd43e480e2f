/*
 * Waits three seconds, then updates the restore dialog's cancel visibility.
 */
package com.prilaren.camcorder.dialog.restore

import kotlinx.coroutines.delay

suspend fun RestoreDialog.refreshDelay() {
    delay(3 * 1000L)

    updateCancelVisibility()
}
