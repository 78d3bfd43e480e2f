/*
 * Wraps a downstream collector so that each HalloweenConfig is debug-logged with its
 * halloweenSwitch value before being passed on unchanged.
 */
package com.prilaren.camcorder.halloween

import android.util.Log
import com.prilaren.camcorder.model.halloween.HalloweenConfig
import kotlinx.coroutines.flow.FlowCollector

class HalloweenConfigLoggingCollector(val downstream: FlowCollector<HalloweenConfig>) :
    FlowCollector<HalloweenConfig> {
    override suspend fun emit(value: HalloweenConfig) {
        Log.d("TAG", ": ${value.halloweenSwitch}")
        downstream.emit(value)
    }
}
