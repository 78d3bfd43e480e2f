package com.prilaren.camcorder.activity

import kotlin.jvm.internal.Ref

/**
 * Suspends until the state flow completes or this coroutine is cancelled.
 */
private suspend fun EditActivity.editStateCollector() {
    // shared with the collector between emissions
    val lastState = Ref.ObjectRef<Any?>()
    this.getEditVM().stateFlow.collect(EditStateFlowCollector(1, lastState, this))
}
