/*
 * Starts both member service flow collectors in the given scope.
 */
package com.prilaren.camcorder.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MemberServiceLaunchCoroutine(
    private val fragment: MemberServiceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Each collect suspends, so separate launches let both run at once instead of the second
        // waiting for the first flow to end.
        scope.launch { MemberServiceStateCollector(fragment)(this) }
        scope.launch { MemberServicePurchaseCollector(fragment)(this) }
    }
}
