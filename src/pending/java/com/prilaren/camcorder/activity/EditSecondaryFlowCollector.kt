package com.prilaren.camcorder.activity

suspend fun EditActivity.editSecondaryFlowCollector() {
    // Suspends until the flow completes or this coroutine is cancelled.
    this.editVM.panelFlow.collect(EditStateCollector2(this, 0))
}
