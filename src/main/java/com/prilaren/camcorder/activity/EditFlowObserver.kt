package com.prilaren.camcorder.activity

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class EditFlowObserver(private val activity: EditActivity) {
    suspend fun observe() {
        val vm = activity.editVM
        val syncAction = SyncClipRangeAction(activity)
        // Runs once both flows have emitted, then on every change to either, writing the latest
        // cut range.
        combine(vm.cutStartFlow, vm.cutEndFlow) { a, b -> syncAction(a, b) }.collect()
    }
}
