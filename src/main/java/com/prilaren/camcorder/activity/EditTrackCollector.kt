/*
 * Writes every ratio or crop change back into the current clip's render data, by combining the two
 * flows and collecting them.
 */
package com.prilaren.camcorder.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class EditTrackCollector(
    private val editActivity: EditActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        combine(
            editActivity.editVM.ratioFlow,
            editActivity.editVM.cropFlow,
        ) { ratio, rect ->
            EditRectUpdater(editActivity)(ratio, rect)
        }.collect()
    }
}
