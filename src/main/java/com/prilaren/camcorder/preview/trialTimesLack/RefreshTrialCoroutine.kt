/*
 * Coroutine body that plays the fragment's purchase-success dialog in whichever scope launches it.
 */
package com.prilaren.camcorder.preview.trialTimesLack

import kotlinx.coroutines.CoroutineScope

class RefreshTrialCoroutine(
    private val fragment: BaseTrialTimesLackFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.playPurchaseSucDialog()
    }
}
