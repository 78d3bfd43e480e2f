/*
 * Refreshes purchases each time the dialog reaches STARTED, and cancels the refresh once it drops
 * below STARTED.
 */
package com.prilaren.camcorder.purchase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PurchaseDialog.collectOnStart() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        PurchaseRepositoryProvider.instance.refreshPurchases()
    }
}
