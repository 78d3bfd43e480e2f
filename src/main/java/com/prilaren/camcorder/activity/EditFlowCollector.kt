/*
 * Re-syncs the editor with the current clip each time the page index or the render data list
 * changes.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class EditFlowCollector(
    private val editActivity: EditActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // combine waits until both flows have emitted, then runs on every later emission. collect
        // suspends until the calling scope is cancelled.
        combine(
            editActivity.editVM.pageIndexFlow,
            editActivity.editVM.emptyFramesState,
        ) { index, renderDataList ->
            EditClipSyncCollector(editActivity)(index, renderDataList)
        }.collect()
    }
}
