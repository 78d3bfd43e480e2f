package com.prilaren.camcorder.activity

import kotlin.jvm.internal.Ref

/**
 * Suspends until the state flow completes or this coroutine is cancelled.
 */
suspend fun EditActivity.editStateCollector() {
    // shared with the collector between emissions
    val lastState = Ref.BooleanRef()
    this.editVM.videoMetadata.collect(ActivityFlowCollector(1, lastState, this))
}
