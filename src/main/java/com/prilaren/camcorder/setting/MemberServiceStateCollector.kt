/*
 * Collects the provider's product flow into a MemberServiceCollector created with argument 0,
 * suspending until that flow completes or the coroutine is cancelled.
 */
package com.prilaren.camcorder.setting

import kotlinx.coroutines.CoroutineScope
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider

class MemberServiceStateCollector(
    private val fragment: MemberServiceFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        PurchaseRepositoryProvider.instance.productFlow.collect(MemberServiceCollector(fragment, 0))
    }
}
