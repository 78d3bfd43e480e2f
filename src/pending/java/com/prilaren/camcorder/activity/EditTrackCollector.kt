/*
 * Combines the ratio and crop flows, so that every emission from either one stores the latest pair
 * into the current page's render data.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class EditTrackCollector(
    private val editActivity: EditActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        combine(
            editActivity.editVM.ratioFlow,
            editActivity.editVM.cropFlow,
        ) { ratio, rect ->
            EditRectUpdater(editActivity)(ratio, rect)
        }.collect()
    }
}
