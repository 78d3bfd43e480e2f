/*
 * Shows the full-screen loading view for two seconds, then hides it through
 * MemberServiceFragment.hideLoading.
 */
package com.prilaren.camcorder.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MemberServiceDelayCoroutine(
    private val fragment: MemberServiceFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.binding.fullLoading.show()
        // If the coroutine is cancelled during this delay, the hide call is skipped.
        delay(2000)
        MemberServiceFragment.hideLoading(fragment)
    }
}
