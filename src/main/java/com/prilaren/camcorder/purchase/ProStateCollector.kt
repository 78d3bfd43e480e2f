/*
 * Collects the holder's state flow into FilterStepCollector.PERSIST_PARAMS, suspending until the
 * caller is cancelled.
 */
package com.prilaren.camcorder.purchase

import com.prilaren.camcorder.activity.camera.FilterStepCollector

class ProStateCollector(private val holder: VipStateHolder) {
    suspend operator fun invoke() {
        holder.getStateFlow().collect(FilterStepCollector.PERSIST_PARAMS)
    }
}
