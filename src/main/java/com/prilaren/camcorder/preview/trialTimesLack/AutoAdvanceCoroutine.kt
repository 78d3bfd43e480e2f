/*
 * Coroutine body that waits 2000 ms, then moves the fragment's vpPreview pager forward by one
 * page.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoAdvanceCoroutine(private val fragment: BaseTrialTimesLackFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(2000)
        fragment.binding.vpPreview.currentItem += 1
    }
}
