package com.prilaren.camcorder.halloween

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sits between the halloween config source and configFlow (FlowCollectorAdapter kind 7): logs each
 * config it sees and passes it on unchanged.
 */
class HalloweenConfigLoggingCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Log.d("HalloweenConfig", "config: $value")
        downstream.emit(value)
    }
}
