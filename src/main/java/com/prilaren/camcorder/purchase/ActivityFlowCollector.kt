/*
 * Suspends collecting NetworkStateHelper.networkEvents into FilterStepCollector.QUERY_BILLING;
 * returns Nothing, so it ends only by exception or cancellation.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.activity.camera.FilterStepCollector
import com.prilaren.camcorder.helper.NetworkStateHelper

object ActivityFlowCollector {
    suspend fun collect(): Nothing {
        NetworkStateHelper.networkEvents.collect(FilterStepCollector.QUERY_BILLING)
    }
}
