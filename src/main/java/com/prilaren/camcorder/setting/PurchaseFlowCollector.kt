/*
 * Collects the shared VIP status flow for the settings fragment, giving each value to a v_2
 * collector built from the fragment and 16.
 */
package com.prilaren.camcorder.setting

import com.google.firebase.sessions.v_2
import com.prilaren.camcorder.purchase.VipStatusProvider
import kotlinx.coroutines.CoroutineScope

class PurchaseFlowCollector(private val fragment: SettingFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        VipStatusProvider.instance.vipStateFlow.collect(v_2(fragment, 16))
    }
}
