/*
 * Forwards only the canPop flag of each incoming value, which is cast to PhotoModeUpdateConfig, to
 * downstream.
 */
package com.prilaren.camcorder.update.photo_mode

import com.prilaren.camcorder.model.update.photo_mode.PhotoModeUpdateConfig
import kotlinx.coroutines.flow.FlowCollector

class CanPopFlowCollector(
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as PhotoModeUpdateConfig).canPop)
    }
}
