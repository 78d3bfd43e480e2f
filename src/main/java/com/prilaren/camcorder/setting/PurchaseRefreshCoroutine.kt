/*
 * Suspends the caller until the provider's refreshPurchases call returns.
 */
package com.prilaren.camcorder.setting

import kotlinx.coroutines.CoroutineScope
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider

class PurchaseRefreshCoroutine {

    suspend operator fun invoke(scope: CoroutineScope) {
        PurchaseRepositoryProvider.instance.refreshPurchases()
    }
}
