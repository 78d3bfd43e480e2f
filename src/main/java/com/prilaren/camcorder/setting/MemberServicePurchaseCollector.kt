/*
 * Collects the purchase repository's lifetime price flow into a MemberServiceCollector bound to
 * the fragment with argument 1, suspending for as long as the flow runs.
 */
package com.prilaren.camcorder.setting

import kotlinx.coroutines.CoroutineScope
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider

class MemberServicePurchaseCollector(
    private val fragment: MemberServiceFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        PurchaseRepositoryProvider.instance.store.purchaseRepository.lifetimePriceFlow.collect(MemberServiceCollector(fragment, 1))
    }
}
