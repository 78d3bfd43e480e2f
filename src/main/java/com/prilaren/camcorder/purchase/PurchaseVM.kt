package com.prilaren.camcorder.purchase

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

class PurchaseVM : ViewModel() {
    /**
     * Unlimited capacity means send never suspends. Each event (the SKU to buy) goes to only one receiver.
     */
    val purchaseEvents = Channel<String>(Channel.UNLIMITED)

    val purchaseEventsView = purchaseEvents
}
