package com.prilaren.camcorder.dialog.restore

import app.billing.BillingHolder
import com.prilaren.camcorder.model.p.isPro
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.delay

suspend fun RestoreDialog.collectPurchaseState() {
    // Ask the store for the purchases it holds
    PurchaseRepositoryProvider.instance.refreshPurchases()
    // Wait until loading has finished (the billing helper's owned-purchases query)
    while (BillingHolder.sharedClient.c) {
        // This delay is cancellable, so cancelling the caller ends the polling.
        delay(1000L)
    }

    // Nothing owned to restore: the failure reaches the dialog's handler.
    check(VipStatusProvider.vipStatusFlow.value.isPro()) { "no purchase to restore" }
    updateCancelVisibility()
}
