package com.prilaren.camcorder.dialog.restore

import com.prilaren.camcorder.model.p.P
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf

suspend fun RestoreDialog.collectPurchaseState() {
    // Wait until loading has finished
    while (ChannelRepositoryProvider.instance.repository.state.isLoading) {
        // This delay is cancellable, so cancelling the caller ends the polling.
        delay(1000L)
    }

    flowOf<P>()
        .collect { updateCancelVisibility() }
}
