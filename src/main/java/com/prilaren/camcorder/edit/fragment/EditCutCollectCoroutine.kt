package com.prilaren.camcorder.edit.fragment

import kotlinx.coroutines.CoroutineScope

/** Collects the cut panel's list flow for as long as the coroutine runs. */
class EditCutCollectCoroutine(val panel: EditCutPanel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only when the flow completes or the coroutine is cancelled; each emission goes
        // to this collector.
        panel.editVM.pageIndexFlow.collect(EditCutCollector(panel, 5))
    }
}
